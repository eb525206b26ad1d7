/*
 * Returns the activity's default ViewModel creation extras, reading them fresh from the activity
 * on every invocation.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider4(activity: AppCompatActivity) : () -> CreationExtras {
    val activity: ComponentActivity = activity

    override fun invoke() = activity.defaultViewModelCreationExtras
}
