/*
 * Returns the activity's default view-model creation extras on every call, serving as a lazily
 * invoked producer function.
 */
package app.modular.product

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasAlt(private val activity: AppCompatActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = (activity.defaultViewModelCreationExtras)
}
