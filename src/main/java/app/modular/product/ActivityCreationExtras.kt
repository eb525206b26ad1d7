/*
 * Supplies the activity's default view-model creation extras as a no-argument function, reading
 * them afresh on each call.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(activity: AppCompatActivity) : () -> CreationExtras {
    val activity: ComponentActivity = activity

    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
