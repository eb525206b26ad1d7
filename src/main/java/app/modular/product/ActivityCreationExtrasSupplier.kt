/*
 * Provides the default view-model creation extras of the held activity on each call, packaged as a
 * no-argument function for lazy use.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSupplier(activity: AppCompatActivity) :
    Function0<CreationExtras> {
    val activity: ComponentActivity = activity

    override operator fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
