/*
 * Acts as a factory supplier: each invoke returns the held activity's default
 * ViewModelProvider.Factory.
 */
package app.modular.product

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultFactory3(
    private val activity: AppCompatActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
