/*
 * Yields the activity's ViewModelStore on each call, deferring the read until code that needs a
 * store asks.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider3(activity: AppCompatActivity) : () -> ViewModelStore {
    val activity: ComponentActivity = activity

    override fun invoke() = activity.viewModelStore
}
