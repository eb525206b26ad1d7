/*
 * Reads the activity's default view-model creation extras at call time, presenting that lookup as
 * a plain no-argument function value.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasReader(activity: AppCompatActivity) :
    Function0<CreationExtras> {
    val activity: ComponentActivity = activity

    override operator fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
