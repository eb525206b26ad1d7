/*
 * Supplies an activity's default ViewModel factory through a zero-argument function, deferring the
 * lookup until invoked and repeating it on each call.
 */
package app.modular.product

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactorySupplier(private val activity: AppCompatActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
