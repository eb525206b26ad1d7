/*
 * Supplies ViewModel creation extras as a function, reading the activity's default extras on each
 * invoke instead of capturing them at construction.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasGetter(
    activity: AppCompatActivity,
) : () -> CreationExtras {
    private val activity: ComponentActivity = activity

    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
