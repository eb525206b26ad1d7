/*
 * Returns the activity's default ViewModel creation extras on each call, so it can be passed as a
 * function value.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComponentCreationExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
