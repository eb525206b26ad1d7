package app.hilt.base

import androidx.fragment.app.Fragment

/**
 * Lambda: Returns the given [Fragment].
 */
internal class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Always hands back the same instance it was built with.
     */
    override fun invoke(): Fragment = fragment
}
