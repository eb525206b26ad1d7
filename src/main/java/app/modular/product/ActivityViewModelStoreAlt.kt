/*
 * Gives back the activity's ViewModelStore on every call, reading the property each time.
 */
package app.modular.product

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreAlt(private val activity: AppCompatActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
