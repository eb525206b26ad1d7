/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package app.modular.product

import androidx.fragment.app.Fragment

internal class FragmentHolder(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
