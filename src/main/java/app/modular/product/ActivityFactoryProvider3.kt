/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, so the lookup
 * is deferred until needed.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider3(activity: AppCompatActivity) : () -> ViewModelProvider.Factory {
    val activity: ComponentActivity = activity

    override fun invoke() = activity.defaultViewModelProviderFactory
}
