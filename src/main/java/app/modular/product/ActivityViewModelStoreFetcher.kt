/*
 * Reads the held activity's viewModelStore whenever invoked, presenting that lookup as a plain
 * no-argument function for lazy callers.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreFetcher(activity: AppCompatActivity) :
    Function0<ViewModelStore> {
    val activity: ComponentActivity = activity

    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
