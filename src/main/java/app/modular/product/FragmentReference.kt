/*
 * Wraps one fragment so each invoke returns that exact instance.
 */
package app.modular.product

import androidx.fragment.app.Fragment

internal class FragmentReference(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
