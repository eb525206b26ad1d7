package app.modular.product

import androidx.fragment.app.Fragment

/**
 * Returns the fragment given at construction, the same instance on every call.
 */
class FragmentSupplier3(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
