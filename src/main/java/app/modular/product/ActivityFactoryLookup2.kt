/*
 * Supplies the activity's default ViewModelProvider factory, fetched from the activity on each
 * call.
 */
package app.modular.product

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLookup2(
    private val activity: AppCompatActivity
) : () -> ViewModelProvider.Factory {
    
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
