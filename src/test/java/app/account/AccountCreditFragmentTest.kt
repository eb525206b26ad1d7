package app.account

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.calendar.TabType
import app.login.LoginFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.account.AccountCreditFragment
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.account.AccountFragmentV2

/** The account hub's credit balance row: its screen, whose email row follows the store's email link and whose back button leaves it. */
@RunWith(RobolectricTestRunner::class)
class AccountCreditFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theCreditRowOpensTheCreditScreenWhoseEmailRowMailsTheStoreAndBackLeavesIt() {
        // The store's config enables customer credit: the hub lists the credit balance row.
        val main = start.openAccountRow("alice@example.com", "password1", R.string.credit_balance_limit)
        val credit = waitFor { main.supportFragmentManager.fragments.filterIsInstance<AccountCreditFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        views(credit.requireView().findViewById(R.id.emailRowView)).first { it.hasOnClickListeners() }.performClick()
        val mail = start.nextStarted()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@example.com", mail.dataString)
        // The toolbar's back button takes the screen off, back to the hub.
        views(credit.requireView().findViewById(R.id.toolbar)).first { it is ImageButton }.performClick()
        assertNotNull(waitFor { main.supportFragmentManager.fragments.none { it is AccountCreditFragment }.takeIf { it } })
    }
}

/** From the start, signs in as [email] on the Account tab and taps the account hub's row titled [row]. */
fun AppStart.openAccountRow(email: String, password: String, row: Int): MainActivity {
    val main = launch()
    main.findViewById<View>(waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }!!.navigationId).performClick()
    val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
    login.requireView().findViewById<TextView>(R.id.emailAddressEditText).text = email
    login.requireView().findViewById<TextView>(R.id.passwordEditText).text = password
    views(login.requireView().findViewById(R.id.logInButton)).first { it.hasOnClickListeners() }.performClick()
    val hub = waitFor { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AccountFragmentV2>().firstOrNull()?.takeIf { it.isResumed } }!!
    val title = waitFor { views(hub.requireView()).firstOrNull { it is TextView && it.text.toString() == main.getString(row) } }!!
    generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    return main
}
