package app.modular.product

import androidx.fragment.app.Fragment

/**
 * Returns the one fragment given at construction on each call.
 */
class FragmentHolder4(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
