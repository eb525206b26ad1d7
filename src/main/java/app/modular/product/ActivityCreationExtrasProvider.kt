/*
 * Provides ViewModel creation extras on demand, returning whatever the activity reports as its
 * default extras at the moment of each call.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    activity: AppCompatActivity,
) : () -> CreationExtras {
    private val activity: ComponentActivity = activity

    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
