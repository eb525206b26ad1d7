/*
 * Hosts the login flow: once the layout is set, the injected navigator shows the first login
 * screen with no toolbar in login mode. Back presses pop fragment entries while more than one is
 * stacked, and otherwise close the activity.
 */
package com.dorravex.android.ui.login

import android.os.Bundle
import app.account.ToolbarStyle
import app.login.LoginBaseActivity
import app.login.LoginMode
import app.login.LoginNavigator
import co.tapcart.app.id_QaPyGxehK5.R
import javax.inject.Inject

class LoginActivity : LoginBaseActivity() {

    @Inject
    lateinit var loginRouter: LoginNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        loginRouter.showInitialScreen(ToolbarStyle.NoToolbar, 1, LoginMode.Login)
    }

    override fun getScreenName(): String {
        return "login"
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1)
            supportFragmentManager.popBackStack()
        else
            finish()
    }
}
