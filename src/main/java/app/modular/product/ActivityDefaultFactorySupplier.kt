/*
 * Provides the default view-model provider factory of the activity on every invocation, packaged
 * as a no-argument function for deferred lookup.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactorySupplier(activity: AppCompatActivity) :
    Function0<ViewModelProvider.Factory> {
    val activity: ComponentActivity = activity

    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
