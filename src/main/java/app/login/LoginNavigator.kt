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
//WAITS:             val fragment = WelcomeFragment()
//WAITS:             activity.supportFragmentManager.commit {
//WAITS:                 replace(R.id.fragmentContainer, fragment)
//WAITS:                 addToBackStack(null)
//WAITS:             }
        } else {
            showLoginScreen(toolbarStyle, screenType, loginPreference)
        }
    }

    fun showLoginScreen(
        toolbarStyle: ToolbarStyle,
        screenType: Int,
        loginPreference: LoginMode
    ) {
//WAITS:         val fragment = LoginFragment().apply {
//WAITS:             arguments = bundleOf(
//WAITS:                 Pair("BUNDLE_TOOLBAR_TYPE", toolbarStyle.name),
//WAITS:                 Pair("BUNDLE_LOGIN_SCREEN_TYPE", screenType),
//WAITS:                 Pair(
//WAITS:                     "BUNDLE_LOGIN_PREFERENCE",
//WAITS:                     loginPreference
//WAITS:                 )
//WAITS:             )
//WAITS:         }
//WAITS:         activity.supportFragmentManager.commit {
//WAITS:             replace(R.id.fragmentContainer, fragment)
//WAITS:             addToBackStack(null)
//WAITS:         }
    }
}
