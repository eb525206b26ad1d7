/*
 * Supplies an activity's default ViewModel creation extras on demand, as a no-argument function
 * that fits any CreationExtras producer slot.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasFactory(
    activity: AppCompatActivity
) : () -> CreationExtras {
    private val activity: ComponentActivity = activity

    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
