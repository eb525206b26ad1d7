/*
 * Internal supplier that returns the activity's ViewModelStore, read from the activity on each
 * invoke.
 */
package app.ui.widget

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreFetcher(private val activity: AppCompatActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
