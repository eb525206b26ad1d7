package app.modular.product

import androidx.fragment.app.Fragment

/**
 * Returns the captured fragment unchanged each time it is invoked.
 */
class FragmentSource(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
