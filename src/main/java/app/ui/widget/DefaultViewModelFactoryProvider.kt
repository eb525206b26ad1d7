/*
 * Function object returning the activity's default ViewModel factory, read from the activity on
 * each invoke call.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val component: ComponentActivity,
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = component.defaultViewModelProviderFactory
}
