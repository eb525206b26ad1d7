/*
 * Reads the toolbar type from the fragment's arguments on each call, throwing
 * IllegalArgumentException when the value is absent or not a String.
 */
package account.ui

import androidx.fragment.app.Fragment

internal class ToolbarTypeArgument(private val fragment: Fragment) : () -> String {
    override fun invoke(): String =
        requireNotNull(fragment.arguments?.get("BUNDLE_TOOLBAR_TYPE") as? String) {
            "BUNDLE_TOOLBAR_TYPE"
        }
}
