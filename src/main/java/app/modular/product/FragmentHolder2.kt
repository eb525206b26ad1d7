/*
 * Exposes a fixed fragment as a function returning that same instance.
 */
package app.modular.product

import androidx.fragment.app.Fragment

internal class FragmentHolder2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
