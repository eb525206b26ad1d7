/*
 * Supplies an activity's ViewModelStore through a no-argument function, read at each call.
 */
package app.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

internal class ComponentViewModelStoreGetter(
    private val activity: AppCompatActivity,
) : Function0<ViewModelStore> by activity::viewModelStore
