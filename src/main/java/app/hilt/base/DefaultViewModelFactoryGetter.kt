/*
 * Wraps an activity as a no-argument function returning its default ViewModelProvider.Factory; the
 * factory is read from the activity on each call rather than cached at construction.
 */
package app.hilt.base

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryGetter(
    activity: AppCompatActivity
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    private val activity: ComponentActivity = activity

    // Retrieves the default ViewModel factory from the activity.
    override fun invoke(): ViewModelProvider.Factory {
        val factory = activity.defaultViewModelProviderFactory
        return factory
    }
}
