/*
 * Supplies the activity's default ViewModel creation extras, read from the activity again on each
 * call.
 */
package app.modular.product

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider9(
    private val activity: AppCompatActivity
) : () -> CreationExtras {
    
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
