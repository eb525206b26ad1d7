/*
 * Wraps an activity as a no-argument function returning its ViewModelStore, read anew on each call
 * so callers get the activity's store at that moment.
 */
package app.hilt.base

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreGetter(
    activity: AppCompatActivity
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    private val activity: ComponentActivity = activity

    // Retrieves the ViewModelStore from the activity.
    override fun invoke(): ViewModelStore {
        val store = activity.viewModelStore
        return store
    }
}
