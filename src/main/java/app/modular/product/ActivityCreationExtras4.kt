/*
 * Supplies the activity's default view-model creation extras as a no-argument function, read on
 * every call.
 */
package app.modular.product

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider4(
    private val activity: AppCompatActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
