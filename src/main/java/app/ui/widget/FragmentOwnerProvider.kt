package app.ui.widget

import androidx.fragment.app.Fragment

/** Supplies [fragment] as the owner of its view models. */
class FragmentOwnerProvider(val fragment: Fragment) : () -> Fragment {

    /**
     * Returns the same fragment on every call, so all lookups reach one owner.
     */
    override fun invoke(): Fragment = fragment
}
