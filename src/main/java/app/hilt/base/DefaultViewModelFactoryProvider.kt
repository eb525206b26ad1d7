/*
 * Wraps an activity's default ViewModelProvider.Factory as a no-argument function that reads it on
 * each call, so it can serve as a factory producer.
 */
package app.hilt.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/**
 * [androidx.activity.ComponentActivity.getDefaultViewModelProviderFactory]
 */
class DefaultViewModelFactoryProvider(
    private val activity: AppCompatActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
