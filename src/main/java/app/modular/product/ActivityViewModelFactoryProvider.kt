/*
 * Captures an activity as a no-argument function, and every call yields that activity's default
 * view-model provider factory, typed as Any.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProvider(activity: AppCompatActivity) : Lambda<Any>(0), () -> Any {
    @JvmField
    val activity: ComponentActivity = activity

    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
