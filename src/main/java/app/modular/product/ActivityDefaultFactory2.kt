/*
 * Supplies the activity's default view-model factory as a no-argument function, read from the
 * activity on every call.
 */
package app.modular.product

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(
    private val activity: AppCompatActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
