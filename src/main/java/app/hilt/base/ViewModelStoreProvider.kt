/*
 * Wraps an activity's ViewModelStore as a no-argument function that reads it on each call, so it
 * can serve as a store producer.
 */
package app.hilt.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

/**
 * [androidx.activity.ComponentActivity.getViewModelStore]
 */
class ViewModelStoreProvider(
    private val activity: AppCompatActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
