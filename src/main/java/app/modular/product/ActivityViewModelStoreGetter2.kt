/*
 * Exposes the activity's view-model store through a no-argument function; every invocation reads
 * the property again rather than caching it.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter2(
    activity: AppCompatActivity
) : Function0<ViewModelStore> {
    val activity: ComponentActivity = activity

    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
