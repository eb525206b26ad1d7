/*
 * Supplies the activity's default view-model provider factory on demand. The activity is widened
 * to ComponentActivity, which declares that property.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactorySupplier(
    activity: AppCompatActivity,
) : () -> ViewModelProvider.Factory {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
