/*
 * Looks up the held activity's default view-model factory at call time, exposed as a no-argument
 * function rather than a stored value.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryReader(activity: AppCompatActivity) :
    Function0<ViewModelProvider.Factory> {
    val activity: ComponentActivity = activity

    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
