/*
 * Gives callers the activity's view-model store when invoked, reading it from the activity each
 * time rather than once.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    activity: AppCompatActivity,
) : () -> ViewModelStore {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
