/*
 * Supplies the activity's default view-model creation extras as a no-argument function, reading
 * the property again on every call.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasAccessor(activity: AppCompatActivity) :
    Function0<CreationExtras> {
    val activity: ComponentActivity = activity

    override operator fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
