/*
 * Supplies the activity's default ViewModel creation extras on each call, reading the property at
 * invocation time rather than holding a copy.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider7(
    activity: AppCompatActivity,
) : Function0<CreationExtras> {
    private val activity: ComponentActivity = activity

    override fun invoke(): CreationExtras = this.activity.defaultViewModelCreationExtras
}
