/*
 * Swaps the activity's fragment container between screens with fade animations. Each swap pops
 * back through the most recent entry named by the root tag, then commits the new fragment under
 * that name.
 */
package com.dorravex.android.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.account.AccountFragment
import com.dorravex.android.ui.account.AccountFragmentV2
import com.dorravex.android.ui.account.ToolbarStyle
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.login.LoginFragment
import javax.inject.Inject

class MainActivityRouter @Inject constructor(private val activity: BaseActivity, private val vennConfig: VennConfig) {
    private val backstackRootTag = "backstackRootTag"

    /**
     * The infoConfig.profileV2 flag picks which of the two account fragments is shown.
     */
    fun showAccountScreen(toolbarStyle: ToolbarStyle) {
        showFragment(
            if (vennConfig.infoConfig.profileV2) AccountFragmentV2.newInstance(toolbarStyle) else AccountFragment.newInstance(
                toolbarStyle
            ), backstackRootTag
        )
    }

    fun showLoginScreen(toolbarStyle: ToolbarStyle) {
        showFragment(LoginFragment.newInstance(toolbarStyle, LoginFragment.LoginScreenType.AccountLogin), backstackRootTag)
    }

    /**
     * The tag only names the fragment in the container, and the back-stack entry always uses
     * backstackRootTag.
     */
    fun showFragment(fragment: Fragment, tag: String? = null) {
        // popBackStack is queued before the commit below, so the pop runs first.
        activity.supportFragmentManager.popBackStack(backstackRootTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        activity.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.fragmentContainer, fragment, tag)
            .addToBackStack(backstackRootTag)
            .commit()
    }
}
