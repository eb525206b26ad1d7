/*
 * Returns the activity's default view-model creation extras each time it is invoked. Nothing is
 * cached between calls.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(
        activity: AppCompatActivity,
) : () -> CreationExtras {
    private val activity: ComponentActivity = activity

    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
