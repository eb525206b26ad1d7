/*
 * Moves the activity between screens. Login goes through the login navigator, notification
 * permission opens its own activity, and the account container is shown as a fragment. Fragment
 * changes all pass through replaceFragment, which keeps a single root back-stack entry.
 */
package app.calendar

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.account.ToolbarStyle
import app.login.LoginMode
import app.login.LoginNavigator
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.login.NotificationPermissionActivity
import ui.account.AccountContainerFragment

class FragmentNavigator(
  private val activity: FragmentActivity,
  private val vennConfig: VennConfig,
  private val loginRouter: LoginNavigator,
  private val vennSharedPreferences: AppSettings
) {

  private val backstackRootTag = "backstackRootTag"

  fun showLogin(
    toolbarStyle: ToolbarStyle,
    screenType: Int = 2,
    loginPreference: LoginMode = LoginMode.Login
  ) {
    loginRouter.showInitialScreen(
      toolbarStyle = toolbarStyle,
      screenType = screenType,
      loginPreference = loginPreference
    )
  }

  fun openNotificationPermission() {
    val intent = Intent(activity, NotificationPermissionActivity::class.java)
    // SINGLE_TOP avoids stacking a second copy when the permission activity is already on top.
    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
    activity.startActivity(intent)
  }

  fun showToolbarFragment(
    toolbarStyle: ToolbarStyle
  ) {
    val fragment: Fragment =
      AccountContainerFragment().apply {
        arguments = bundleOf(
          "toolbar_style" to toolbarStyle
        )
      }
    replaceFragment(fragment, backstackRootTag)
  }

  fun replaceFragment(fragment: Fragment, tag: String) {
    // Popping inclusively up to the root tag removes the screen pushed by any earlier call, so
    // repeated calls leave only one entry under that tag.
    activity.supportFragmentManager.popBackStack(
      backstackRootTag,
      FragmentManager.POP_BACK_STACK_INCLUSIVE
    )

    activity.supportFragmentManager.commit {
      setCustomAnimations(
        R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out
      )
      replace(R.id.fragmentContainer, fragment, tag)
      // The back-stack entry always uses the root tag, while the passed tag only names the
      // fragment.
      addToBackStack(backstackRootTag)
    }
  }
}
