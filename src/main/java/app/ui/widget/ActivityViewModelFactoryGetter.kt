/*
 * Each time it is invoked, returns the given activity's default view model factory, so it can
 * serve as a factory producer.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(
    activity: AppCompatActivity,
) : () -> ViewModelProvider.Factory {

    val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
