/*
 * Returns the wrapped activity's default view-model creation extras whenever invoked, so callers
 * can request them lazily as a function.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasFetcher(activity: AppCompatActivity) :
    Function0<CreationExtras> {
    val activity: ComponentActivity = activity

    override operator fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
