/*
 * Supplies the activity's default view-model creation extras on each invoke, so a view-model
 * lookup can read them only when needed.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(activity: AppCompatActivity) : () -> CreationExtras {
    private val activity: ComponentActivity = activity

    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
