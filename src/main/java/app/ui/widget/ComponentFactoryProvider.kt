/*
 * Returns the activity's default ViewModel factory on each call, for places that expect a function
 * supplying a factory.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
