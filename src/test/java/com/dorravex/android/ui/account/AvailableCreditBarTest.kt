/*
 * Runs the whole app through AppStart to check the available-credit bar on the credit checkout
 * review. The test signs in on the Account tab's login form, opens the basket, taps checkout and
 * then pay with credit. Each step starts an activity, and the test builds that activity itself
 * with Robolectric from start.nextStarted(). waitFor polls until its block gives a non-null value.
 * The expected text is built with the review's own string resource and price formatter, so the
 * assertion does not depend on how prices are formatted.
 */
package com.dorravex.android.ui.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.basket.BasketTabTest.Companion.click
import app.basket.BasketTabTest.Companion.composeBasket
import app.basket.BasketTabTest.Companion.openBasketTab
import app.calendar.TabType
import app.login.LoginFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.basket.CheckoutActivityV2
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.account.AccountContainerFragment

/** Job 33's credit bar: signed in, the review of an order on account shows the customer's unused credit. */
@RunWith(RobolectricTestRunner::class)
class AvailableCreditBarTest {
    /**
     * composeBasket runs on the AppStart as it is created, before the launch in the test.
     */
    private val start = AppStart().also { composeBasket(it) }

    @After
    fun stop() = start.stop()

    @Test
    fun theCreditReviewShowsTheSignedInCustomersAvailableCredit() {
        val main = start.launch()
        val tab = waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }
        main.findViewById<View>(tab!!.navigationId).performClick()
        // The test waits for the login fragment to be resumed before it fills in its fields.
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        login.requireView().findViewById<TextView>(R.id.emailAddressEditText).text = "alice@example.com"
        login.requireView().findViewById<TextView>(R.id.passwordEditText).text = "password1"
        // The log in button's own view may not hold the click listener, so the first view in its
        // subtree that has one is clicked.
        views(login.requireView().findViewById(R.id.logInButton)).first { it.hasOnClickListeners() }.performClick()
        // A stored payment method marks the sign-in as finished, and the account container
        // resuming shows the tab has switched.
        waitFor { main.vennSharedPreferences.paymentMethod }
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<AccountContainerFragment>().firstOrNull()?.takeIf { it.isResumed } }

        val basket = openBasketTab(start, main)
        click(basket.requireView(), basket.getString(R.string.checkout))
        // The checkout activity is built from the intent that tapping checkout started.
        val checkout = Robolectric.buildActivity(CheckoutActivityV2::class.java, start.nextStarted()!!).setup().get()
        views(checkout.binding.payWithCreditButton).first { it.hasOnClickListeners() }.performClick()
        // The review is built from the intent started by the pay-with-credit button.
        val review = Robolectric.buildActivity(CreditCheckoutReviewActivity::class.java, start.nextStarted()!!).setup().get()

        // Alice may spend 500 on account and has used 120 of it.
        val expected = review.getString(R.string.available_credit_formatter,
            review.priceFormatter.formatPrice(BigDecimal("380.0")), review.priceFormatter.formatPrice(BigDecimal("500.0")))
        val text = review.findViewById<ViewGroup>(R.id.availableCreditBar).findViewById<TextView>(R.id.creditUsedTextView)
        // If waitFor gives up and returns null, the fallback passes the current text, so the
        // failure shows what the bar actually says.
        assertEquals(expected, waitFor { text.text.toString().takeIf { it == expected } } ?: text.text.toString())
    }
}
