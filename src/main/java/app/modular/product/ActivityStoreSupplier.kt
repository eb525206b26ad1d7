/*
 * Supplies the wrapped activity's ViewModelStore on each call, as a plain function value.
 */
package app.modular.product

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier(private val activity: AppCompatActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}
