/*
 * Moves between the screens of the login flow inside the hosting activity. Each fragment route
 * replaces the content of fragmentContainer and adds the transaction to the back stack, so Back
 * returns to the previous screen. The location picker is the exception: it starts a separate
 * activity instead of swapping a fragment.
 */
package com.dorravex.android.ui.login

import android.content.Intent
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.account.ToolbarStyle
import com.dorravex.android.ui.common.BaseActivity
import javax.inject.Inject

class LoginRouter @Inject constructor(
    private val activity: BaseActivity,
    private val vennConfig: VennConfig
) {

    fun goToFirstScreen() {
        // The welcome screen is shown only when the config turns it on; otherwise the flow opens
        // straight on the login screen.
        if (vennConfig.infoConfig.displayWelcomeEnabled) {
            goToWelcome()
        } else {
            goToLogin()
        }
    }

    fun goToWelcome() {
        WelcomeFragment.newInstance().let { fragment ->
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    fun goToLogin() {
        // Opens the login without a toolbar, as the app-level login screen type.
        ToolbarStyle.NoToolbar.let { toolbarStyle ->
            LoginFragment.newInstance(
                toolbarStyle = toolbarStyle,
                loginScreenType = LoginFragment.LoginScreenType.AppLogin
            ).also { fragment ->
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    fun goToCustomerRegistration(email: String, password: String) {
        // Passes the email and password on to the registration fragment, so the user does not have
        // to type them again.
        CustomerRegistrationFragment.newInstance(email = email, password = password).let { fragment ->
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    fun goToBusinessRegistration() {
        BusinessRegistrationFragment.newInstance().let { fragment ->
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    fun goToLocationPicker() {
        // Starts the picker with startActivity, so no result is asked for from here.
        Intent(activity, LocationPickerActivity::class.java).also { intent ->
            activity.startActivity(intent)
        }
    }
}
