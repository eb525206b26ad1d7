/*
 * Forwards the click to the router's onResume, and logs nothing.
 */
package ui.account

class ProfileActionClick(private val fragment: AccountFragmentV2) : () -> Unit {
    override fun invoke() {
        fragment.getRouter().onResume()
    }
}
