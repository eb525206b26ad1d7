/*
 * Exposes an activity's ViewModelStore as a no-argument function that reads the store at each
 * call.
 */
package app.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreGetter(
    private val activity: AppCompatActivity,
) : Function0<ViewModelStore> by activity::viewModelStore
