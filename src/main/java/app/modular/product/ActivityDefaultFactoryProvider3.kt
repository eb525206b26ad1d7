/*
 * Returns the default view-model provider factory of the wrapped activity. Each invocation asks
 * the activity again instead of holding a stored factory.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProvider3(
    activity: AppCompatActivity,
) : () -> ViewModelProvider.Factory {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
