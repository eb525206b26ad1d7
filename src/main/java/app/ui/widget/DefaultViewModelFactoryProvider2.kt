/*
 * Wraps an activity as a function that returns its default ViewModelProvider.Factory, looked up at
 * each invocation rather than at construction.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider2(activity: AppCompatActivity) : () -> ViewModelProvider.Factory {
    val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
