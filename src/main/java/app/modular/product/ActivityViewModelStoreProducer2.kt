/*
 * Returns the activity's ViewModelStore whenever invoked; only the activity is held, so the store
 * is read per call.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer2(
    activity: AppCompatActivity,
) : () -> ViewModelStore {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
