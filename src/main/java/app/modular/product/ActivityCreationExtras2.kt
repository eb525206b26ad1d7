/*
 * A zero-argument function object that, on each call, returns the wrapped activity's default
 * view-model creation extras, read fresh each time.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Lambda

class ActivityCreationExtras2(activity: AppCompatActivity) : Lambda<Any>(0), () -> Any {
    @JvmField
    val activity: ComponentActivity = activity

    override fun invoke(): Any {
        return activity.defaultViewModelCreationExtras
    }
}
