/*
 * Supplies one fixed fragment through a no-argument function, returning it on each call.
 */
package app.modular.product

import androidx.fragment.app.Fragment

private class FragmentSupplier2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
