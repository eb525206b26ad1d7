/*
 * Always hands back the one fragment it was built with, as a function.
 */
package app.modular.product

import androidx.fragment.app.Fragment

internal class FragmentProducer2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
