/*
 * Returns the activity's default ViewModelProvider factory whenever invoked, so the factory is
 * only looked up when a ViewModel is requested.
 */
package app.ui.widget

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider4(
    private val activity: AppCompatActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
