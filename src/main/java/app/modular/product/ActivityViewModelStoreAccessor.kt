/*
 * Returns the activity's view-model store on each call, so the store can be handed around as a
 * no-argument function.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreAccessor(activity: AppCompatActivity) :
    Function0<ViewModelStore> {
    val activity: ComponentActivity = activity

    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
