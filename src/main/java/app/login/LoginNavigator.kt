/*
 * Shows the first login-flow screen in the activity's fragment container. When the config enables
 * it this is the welcome screen; otherwise it is the login screen, given its toolbar, screen type
 * and login mode as arguments. Both screens replace the container's content and join the back
 * stack under one tag, so back returns to the earlier screen.
 */
package app.login

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import app.account.ToolbarStyle
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R

class LoginNavigator(private val activity: FragmentActivity, private val vennConfig: VennConfig) {

    fun showInitialScreen(
        toolbarStyle: ToolbarStyle,
        screenType: Int,
        loginPreference: LoginMode
    ) {
        if (vennConfig.info.displayWelcomeEnabled) {
            val fragment = WelcomeFragment()
            activity.supportFragmentManager.commit {
                replace(R.id.fragmentContainer, fragment)
                addToBackStack("backstackRootTag")
            }
        } else {
            showLoginScreen(toolbarStyle, screenType, loginPreference)
        }
    }

    fun showLoginScreen(
        toolbarStyle: ToolbarStyle,
        screenType: Int,
        loginPreference: LoginMode
    ) {
        val fragment = LoginFragment().apply {
            // The toolbar style is stored by enum name, so readers must look it up by name.
            arguments = bundleOf(
                Pair("BUNDLE_TOOLBAR_TYPE", toolbarStyle.name),
                Pair("BUNDLE_LOGIN_SCREEN_TYPE", screenType),
                Pair(
                    "BUNDLE_LOGIN_PREFERENCE",
                    loginPreference
                )
            )
        }
        activity.supportFragmentManager.commit {
            replace(R.id.fragmentContainer, fragment)
            addToBackStack("backstackRootTag")
        }
    }
}
