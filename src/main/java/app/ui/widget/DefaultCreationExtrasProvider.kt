/*
 * Function object returning the activity's default ViewModel creation extras, read from the
 * activity on each invoke call.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultCreationExtrasProvider(
    private val component: ComponentActivity,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        return component.defaultViewModelCreationExtras
    }
}
