/*
 * Always returns the same fragment it was built with, when invoked.
 */
package app.modular.product

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
