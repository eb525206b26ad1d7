/*
 * Wraps an activity as a no-argument function returning its default ViewModel creation extras,
 * fetched from the activity at call time rather than captured when constructed.
 */
package app.hilt.base

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasGetter(
    activity: AppCompatActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    private val activity: ComponentActivity = activity

    // Retrieves the default creation extras from the activity.
    override fun invoke(): CreationExtras {
        val extras = activity.defaultViewModelCreationExtras
        return extras
    }
}
