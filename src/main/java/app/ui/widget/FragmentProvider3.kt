/*
 * Wraps one fragment so that every call returns that same instance.
 */
package app.ui.widget

import androidx.fragment.app.Fragment

class FragmentProvider3(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
