/*
 * Turns an AppCompatActivity into a no-argument function that yields the activity's default
 * view-model provider factory when called.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(activity: AppCompatActivity) : () -> ViewModelProvider.Factory {
    val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
