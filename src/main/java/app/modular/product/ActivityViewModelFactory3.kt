/*
 * Returns the activity's default view-model provider factory whenever invoked, serving as a
 * deferred factory producer function.
 */
package app.modular.product

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory3(private val activity: AppCompatActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = (activity.defaultViewModelProviderFactory)
}
