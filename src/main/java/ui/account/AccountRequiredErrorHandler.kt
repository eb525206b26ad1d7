package ui.account

import app.account.ToolbarStyle

/**
 * Runs once log out has finished: shows the login screen when an account is
 * required, otherwise opens the screen named by the fragment's toolbar type.
 */
class AccountRequiredErrorHandler(
    private val owner: AccountFragment
) : (Throwable?) -> Unit {

    /**
     * The throwable is ignored, so the same navigation runs whether log out failed or succeeded.
     */
    override operator fun invoke(e: Throwable?) {
        owner.apply {
            if (getAppConfig().getInfo().getAccountRequired()) {
                router.showLogin()
            } else {
                // valueOf throws IllegalArgumentException when the toolbar type matches no
                // ToolbarStyle name.
                mainActivityRouter.navigateTo(
                    ToolbarStyle.valueOf(
                        toolbarType.value
                    )
                )
            }
        }
    }
}
