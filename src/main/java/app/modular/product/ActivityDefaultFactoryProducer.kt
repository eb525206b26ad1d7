/*
 * Hands out the activity's default ViewModelProvider.Factory as a no-argument function, reading
 * the property anew on each invoke instead of caching it.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultFactoryProducer(
    activity: AppCompatActivity,
) : () -> ViewModelProvider.Factory {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
