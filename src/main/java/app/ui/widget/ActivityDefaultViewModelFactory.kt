/*
 * Internal supplier that hands back the activity's default ViewModelProvider factory, read on
 * every invoke.
 */
package app.ui.widget

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultViewModelFactory(private val activity: AppCompatActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
