/*
 * Hands out the activity's default view-model provider factory when invoked. The factory is read
 * from the activity at call time, not captured once.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryGetter(
    activity: AppCompatActivity,
) : () -> ViewModelProvider.Factory {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
