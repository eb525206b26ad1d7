/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked. The activity
 * is held as a ComponentActivity, which declares that property.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider3(
    activity: AppCompatActivity,
) : Function0<ViewModelProvider.Factory> {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory = this.activity.defaultViewModelProviderFactory
}
