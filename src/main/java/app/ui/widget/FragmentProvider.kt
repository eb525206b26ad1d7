/*
 * Zero-argument function returning, on every call, the fragment given at construction.
 */
package app.ui.widget

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
