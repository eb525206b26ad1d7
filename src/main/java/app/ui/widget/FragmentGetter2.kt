/*
 * Function object that always returns the fragment it was built with.
 */
package app.ui.widget

import androidx.fragment.app.Fragment

class FragmentGetter(
    val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
