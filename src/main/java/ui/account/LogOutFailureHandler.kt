package ui.account

import app.account.ToolbarStyle

// Called when the logout job completes, successfully or not.
class LogOutFailureHandler(private val fragment: AccountFragmentV2) : (Throwable?) -> Unit {
    /**
     * Runs whether clearing succeeded, failed or was cancelled; e is ignored, so every outcome
     * navigates.
     */
    override fun invoke(e: Throwable?) {
        if (fragment.getVennConfig().info.accountRequired) {
            fragment.getRouter().onRefresh()
        } else {
            // valueOf throws if the toolbar value is not a String naming a ToolbarStyle constant.
            fragment.mainActivityRouter.showLogin(ToolbarStyle.valueOf(fragment.toolbarType.value as String))
        }
    }
}
