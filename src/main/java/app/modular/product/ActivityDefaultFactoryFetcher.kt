/*
 * Returns the activity's default view-model provider factory on each call, letting callers pass
 * the lookup around as a no-argument function.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryFetcher(activity: AppCompatActivity) :
    Function0<ViewModelProvider.Factory> {
    val activity: ComponentActivity = activity

    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
