/*
 * Each invocation returns the wrapped activity's current defaultViewModelCreationExtras, matching
 * the () -> CreationExtras shape that ViewModelLazy's extrasProducer expects.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider2(
    activity: AppCompatActivity
) : () -> CreationExtras {
    private val activity: ComponentActivity = activity

    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
