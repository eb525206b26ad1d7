/*
 * Supplies the activity's default view-model creation extras when invoked. The property is read
 * from the wrapped activity on every call, not cached.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasGetter3(
    activity: AppCompatActivity,
) : () -> CreationExtras {
    private val activity: ComponentActivity = activity

    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
