/*
 * Returns the same wrapped fragment from every call of this function.
 */
package app.ui.widget

import androidx.fragment.app.Fragment

class FragmentProvider2(private val fragment: Fragment) : () -> Fragment {
	override fun invoke(): Fragment = fragment
}
