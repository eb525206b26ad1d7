/*
 * Function object that returns the activity's default ViewModel factory each time it is invoked.
 */
package app.ui.widget

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class SecondActivityViewModelFactoryProvider(private val activity: AppCompatActivity): () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
