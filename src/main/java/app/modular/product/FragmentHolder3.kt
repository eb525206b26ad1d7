/*
 * Zero-argument function that always returns one captured fragment, serving as an owner producer.
 */
package app.modular.product

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentHolder3(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
