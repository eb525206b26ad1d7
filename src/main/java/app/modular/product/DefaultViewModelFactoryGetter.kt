/*
 * Returns the wrapped activity's default view-model provider factory when invoked. The factory is
 * looked up on each call.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(
    activity: AppCompatActivity,
) : () -> ViewModelProvider.Factory {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
