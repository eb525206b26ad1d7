/*
 * Supplies the fragment given at construction, unchanged, on every call.
 */
package app.modular.product

import androidx.fragment.app.Fragment

class FragmentProvider3(
    private val fragment: Fragment
) : () -> Fragment {
    
    override fun invoke(): Fragment {
        return fragment
    }
}
