/*
 * Wraps an activity as a function object that returns the activity's default view-model creation
 * extras each time it is invoked.
 */
package app.modular.product

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtras5(
    private val activity: AppCompatActivity,
) : () -> CreationExtras {
    override fun invoke() = activity.defaultViewModelCreationExtras
}
