/*
 * Holds one activity and, whenever invoked with no arguments, hands back that activity's
 * view-model store as Any.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Lambda

class ActivityStoreGetter(activity: AppCompatActivity) : Lambda<Any>(0), () -> Any {
    @JvmField
    val activity: ComponentActivity = activity

    override fun invoke(): Any {
        return activity.viewModelStore
    }
}
