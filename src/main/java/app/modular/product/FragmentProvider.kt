/*
 * Wraps one fixed fragment as a no-argument function that always returns it.
 */
package app.modular.product

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
