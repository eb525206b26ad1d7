/*
 * A no-argument function that returns the same captured fragment on every call.
 */
package app.modular.product

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentSelf(@JvmField val fragment: Fragment) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return fragment
    }
}
