/*
 * Robolectric tests that start the whole app, sign in through the real log-in screen and then
 * drive the Compose account-details screen through its semantics. openDetails follows the user's
 * path: Account tab, log-in form, the stored customer, the account hub, then the details screen
 * opened through the router. fields and type find the editable text nodes and set their text,
 * idling the main looper so the change is composed. The tests then check toasts, dialogs, the
 * stored customer and the data the stub server recorded.
 */
package account.details

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.calendar.TabType
import app.login.LoginFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.views
import com.google.gson.JsonObject
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import ui.account.AccountContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Job 41: a signed-in customer opens their account details (AppNavigator.clearSelection), edits them and saves them on the store. */
@RunWith(RobolectricTestRunner::class)
class AccountDetailsFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /** Logs alice in on the Account tab, then opens the details screen as the account hub's row does. */
    private fun openDetails(main: MainActivity): View {
        // The lookup yields null until the Account tab exists, and waitFor is given it to wait
        // that out.
        val tab = waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }
        main.findViewById<View>(tab!!.navigationId).performClick()
        // takeIf on isResumed keeps the wait going until the log-in screen is resumed, not merely
        // added, so its views exist.
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        login.requireView().findViewById<TextView>(R.id.emailAddressEditText).setText("alice@example.com")
        login.requireView().findViewById<TextView>(R.id.passwordEditText).setText("password1")
        // The tap goes to the first view in the button's tree that has a click listener, since the
        // button's own view may not be the clickable one.
        views(login.requireView().findViewById(R.id.logInButton)).first { it.hasOnClickListeners() }.performClick()
        // The stored customer showing up in preferences marks the log-in as finished.
        waitFor { main.vennSharedPreferences.paymentMethod }
        // The tab turns into the hub after the log-in; its row then opens the details.
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<AccountContainerFragment>().firstOrNull()?.takeIf { it.isResumed } }
        main.router.clearSelection()
        // The details fragment sits inside its container's child fragment manager, so the search
        // goes one level down and returns the view once it exists.
        val details = waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<AccountDetailsContainerFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<AccountDetailsFragment>()?.firstOrNull()?.view
        }!!
        // The screen counts as loaded once it shows the customer's first name.
        waitFor { Compose.texts(details).takeIf { "Alice" in it } }
        return details
    }

    /**
     * Editable fields are the semantics nodes that offer SetText, in tree order. The tests use
     * index 0 for the first name and index 1 for the last name.
     */
    private fun fields(root: View): List<SemanticsNode> =
        composeNodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.toList()

    private fun type(root: View, index: Int, text: String) {
        fields(root)[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Idling the main looper lets the new text recompose before the next step reads the screen
        // or taps on it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun changedNamesAreSavedOnTheStoreAndKeptAsTheCustomer() {
        val main = start.launch()
        val details = openDetails(main)
        assertTrue("alice@example.com" in Compose.texts(details))

        type(details, 0, "Alicia")
        type(details, 1, "Smith")
        Compose.tap(details, main.getString(R.string.save_changes))

        // The success toast confirms that the save reached the store before the stored customer is
        // checked.
        assertEquals(main.getString(R.string.account_details_saved_success), waitFor { ShadowToast.getTextOfLatestToast() })
        // The customer kept is the one the store sends back after the save.
        assertEquals("Alicia Smith", main.vennSharedPreferences.paymentMethod?.fullName)
    }

    @Test
    fun anEmptyNameIsMarkedRequiredAndNothingIsSaved() {
        val main = start.launch()
        val details = openDetails(main)

        // Only the last name is cleared, and the first name stays filled.
        type(details, 1, "")
        Compose.tap(details, main.getString(R.string.save_changes))

        val message = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        // The save is refused with the generic error dialog.
        assertEquals(main.getString(R.string.generic_error_occurred), message)
        // The cleared field shows the required-field text.
        assertTrue(main.getString(R.string.required_field) in Compose.texts(details))
        // The stored customer keeps its original full name, so nothing was written.
        assertEquals("Alice Example", main.vennSharedPreferences.paymentMethod?.fullName)
    }

    /** Job 39 from the account details: the reset link sends the customer's own email to customerRecover. */
    @Test
    fun theResetLinkSendsAPasswordResetForTheCustomersEmail() {
        val main = start.launch()
        val details = openDetails(main)

        // The reset link needs no further input, because the email comes from the loaded details.
        Compose.tap(details, main.getString(R.string.reset_password))

        val message = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertEquals(main.getString(R.string.reset_password_result), message)
        // StubServer's private data field is read by reflection to reach the password resets it
        // recorded, each entry holding the email it was sent for.
        val data = StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(start.server) as JsonObject
        // Exactly one reset is recorded, and it is for the signed-in customer's email.
        assertEquals(listOf("alice@example.com"), data.getAsJsonArray("passwordResets").map { it.asJsonObject.get("email").asString })
    }
}
