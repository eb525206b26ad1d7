/*
 * Exposes the activity's view-model store as a no-argument function. Each call returns whatever
 * store the activity currently reports.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier2(
    activity: AppCompatActivity,
) : () -> ViewModelStore {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
