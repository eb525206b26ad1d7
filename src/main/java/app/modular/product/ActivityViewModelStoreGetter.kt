/*
 * Gives the activity's ViewModelStore as a no-argument function, looking it up on every invoke
 * rather than holding the store itself.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreGetter(
    activity: AppCompatActivity,
) : () -> ViewModelStore {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
