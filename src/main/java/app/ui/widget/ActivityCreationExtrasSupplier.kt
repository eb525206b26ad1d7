/*
 * Internal supplier that returns the activity's default ViewModel creation extras on every invoke,
 * reading them afresh.
 */
package app.ui.widget

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasSupplier(private val activity: AppCompatActivity) : () -> CreationExtras {
    override fun invoke() = activity.defaultViewModelCreationExtras
}
