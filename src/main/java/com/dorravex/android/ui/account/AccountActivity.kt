/*
 * Hosts the account screen: after inflating its layout, it asks the injected navigator to show
 * either the toolbar fragment or the login screen, depending on the session store's
 * isSelectionActive result, both with the WithoutBasket toolbar style. Back navigation pops the
 * fragment back stack while more than one entry remains and otherwise finishes the activity with
 * its transition.
 */
package com.dorravex.android.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import app.account.BaseInjectedActivity
import app.account.ToolbarStyle
import app.calendar.FragmentNavigator
import app.preferences.ShopifySessionStore
import databinding.ActivityAccountBinding
import javax.inject.Inject

class AccountActivity : BaseInjectedActivity() {

    @Inject
    lateinit var shopifySharedPreferences: ShopifySessionStore

    @Inject
    lateinit var mainActivityRouter: FragmentNavigator

    override fun onBackPressed() {
        // A count of 2 pops back to 1, while a count of 1 finishes the activity instead of popping
        // its last entry.
        if (this.supportFragmentManager.backStackEntryCount > 1) {
            this.supportFragmentManager.popBackStack()
        } else {
            supportFinishAfterTransition()
        }
    }

    private lateinit var binding: ActivityAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val toolbarStyle = ToolbarStyle.WithoutBasket
        super.onCreate(savedInstanceState)
        binding = ActivityAccountBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.backButton.setOnClickListener { supportFinishAfterTransition() }

        if (shopifySharedPreferences.isSelectionActive()) {
            mainActivityRouter.showToolbarFragment(toolbarStyle)
        } else {
            mainActivityRouter.showLogin(toolbarStyle)
        }
    }

    override fun getScreenName(): String {
        return "account"
    }
}
