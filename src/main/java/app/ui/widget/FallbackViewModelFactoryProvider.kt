/*
 * Hands out the activity's default ViewModelProvider.Factory through a function type; each call
 * reads the factory from the activity again.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class FallbackViewModelFactoryProvider(activity: AppCompatActivity) : () -> ViewModelProvider.Factory {
    val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
