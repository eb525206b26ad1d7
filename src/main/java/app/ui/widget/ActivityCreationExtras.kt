/*
 * Exposes an activity's default view-model creation extras as a zero-argument function. It reads
 * them from the activity again on every call instead of caching them.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(
    activity: AppCompatActivity,
) : () -> CreationExtras {
    private val activity: ComponentActivity = activity

    override fun invoke(): CreationExtras {
        val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        return defaultViewModelCreationExtras
    }
}
