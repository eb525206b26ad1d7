package app.login

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.calendar.TabType
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.modules.google.GoogleSignInActivity
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.views
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import ui.account.AccountContainerFragment

/**
 * Jobs 35 to 37 and 39: signed out, the Account tab shows the login screen, which logs in with the
 * stub's customer (or through Google or Facebook), signs up a new one and asks for a password reset,
 * each against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    private val start = AppStart()

    @After
    fun stop() {
        // The Facebook SDK keeps its token for the JVM, across the tests' apps.
        if (FacebookSdk.isInitialized()) AccessToken.setCurrentAccessToken(null)
        start.stop()
    }

    private fun openLogin(main: MainActivity): LoginFragment {
        val tab = waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }
        main.findViewById<View>(tab!!.navigationId).performClick()
        return waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
    }

    private fun LoginFragment.type(id: Int, text: String) = requireView().findViewById<TextView>(id).setText(text)

    /** Taps the view, or the button inside it that holds the click (VennButton). */
    private fun LoginFragment.tap(id: Int) =
        views(requireView().findViewById(id)).first { it.hasOnClickListeners() }.performClick()

    /** The message of the dialog on screen, which is then closed. */
    private fun dialogMessage(): String? =
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
            .also { ShadowDialog.getLatestDialog()?.dismiss() }

    /** The stub server's data, as its routes keep it. */
    private fun stubData() =
        StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(start.server) as JsonObject

    @Test
    fun logInStoresTheCustomersSession() {
        val main = start.launch()
        val login = openLogin(main)
        login.type(R.id.emailAddressEditText, "alice@example.com")
        login.type(R.id.passwordEditText, "password1")
        login.tap(R.id.logInButton)
        val customer = waitFor { main.vennSharedPreferences.paymentMethod }
        assertTrue(main.shopifySharedPreferences.isSelectionActive())
        assertEquals("Alice Example", customer?.fullName)
    }

    @Test
    fun aWrongPasswordShowsTheLoginError() {
        val main = start.launch()
        val login = openLogin(main)
        login.type(R.id.emailAddressEditText, "alice@example.com")
        login.type(R.id.passwordEditText, "wrong")
        login.tap(R.id.logInButton)
        assertEquals(main.getString(R.string.check_login_details), dialogMessage())
        assertFalse(main.shopifySharedPreferences.isSelectionActive())
    }

    @Test
    fun theGoogleButtonStartsTheGoogleSignInWhoseRefusalShowsTheLoginError() {
        val main = start.launch()
        val login = openLogin(main)
        assertEquals(View.VISIBLE, login.requireView().findViewById<View>(R.id.googleButton).visibility)
        login.tap(R.id.googleButton)
        val opened = generateSequence { start.nextStarted() }.first { it.component?.className == GoogleSignInActivity::class.java.name }
        // Google Play services are not on this device: One Tap refuses, and the waiting log in ends.
        Robolectric.buildActivity(GoogleSignInActivity::class.java, opened).setup()
        assertEquals(main.getString(R.string.check_login_details), dialogMessage())
    }

    /** Taps the Facebook button and answers the SDK's log in with an access token [token], as Facebook would. */
    private fun logInWithFacebook(main: MainActivity, token: String) {
        openLogin(main).requireView().findViewById<View>(R.id.facebookLoginButton).performClick()
        val opened = generateSequence { start.nextStarted() }.first { it.component?.className == FacebookActivity::class.java.name }
        val request = opened.getBundleExtra(com.facebook.login.LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(com.facebook.login.LoginFragment.EXTRA_REQUEST)
        val accessToken = AccessToken(token, FacebookSdk.getApplicationId(), "1001", listOf("email"), null, null, null, null, null, null)
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK,
            // under the key of the SDK's LoginFragment.RESULT_KEY, which Kotlin keeps internal
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, accessToken)))
    }

    @Test
    fun theFacebookButtonsTokenLogsInThroughMultipassAndTheHubShowsTheCustomer() {
        val main = start.launch()
        logInWithFacebook(main, "fb-token-alice")
        val hub = waitFor { main.supportFragmentManager.fragments.filterIsInstance<AccountContainerFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        assertNotNull(waitFor { views(hub.requireView()).firstOrNull { it is TextView && it.text.toString() == "Alice Example" } })
        assertTrue(main.shopifySharedPreferences.isSelectionActive())
    }

    @Test
    fun aFacebookTokenTheStoreDoesNotKnowShowsTheLoginError() {
        val main = start.launch()
        logInWithFacebook(main, "fb-token-unknown")
        assertEquals(main.getString(R.string.check_login_details), dialogMessage())
        assertFalse(main.shopifySharedPreferences.isSelectionActive())
    }

    @Test
    fun signUpCreatesTheCustomerAndLogsIn() {
        val main = start.launch()
        val login = openLogin(main)
        login.tap(R.id.signUpButton)
        login.type(R.id.firstNameEditText, "Dora")
        login.type(R.id.lastNameEditText, "New")
        login.type(R.id.emailAddressEditText, "dora@example.com")
        login.type(R.id.passwordEditText, "password4")
        // The business block's filled fields go to the new customer as its note.
        login.type(R.id.businessNameEditText, "Dora's Deli")
        login.type(R.id.cityEditText, "Leeds")
        login.tap(R.id.signUpButton)
        val customer = waitFor { main.vennSharedPreferences.paymentMethod }
        assertEquals("Dora New", customer?.fullName)
        assertTrue(main.shopifySharedPreferences.isSelectionActive())
        val stored = stubData().getAsJsonArray("customers").map { it.asJsonObject }.first { it.get("email").asString == "dora@example.com" }
        assertEquals("Dora's Deli\nLeeds", waitFor { stored.get("note")?.asString })
    }

    @Test
    fun signUpWithATakenEmailCreatesNoCustomerAndTheLogInWithItFails() {
        val main = start.launch()
        val login = openLogin(main)
        val customers = stubData().getAsJsonArray("customers").size()
        login.tap(R.id.signUpButton)
        login.type(R.id.firstNameEditText, "Alice")
        login.type(R.id.lastNameEditText, "Again")
        login.type(R.id.emailAddressEditText, "alice@example.com")
        login.type(R.id.passwordEditText, "password9")
        login.tap(R.id.signUpButton)
        // The Storefront refuses the taken email, so no id is stored; the automatic log in then
        // fails on the other password.
        assertEquals(main.getString(R.string.check_login_details), dialogMessage())
        assertEquals(customers, stubData().getAsJsonArray("customers").size())
        assertNull(main.shopifySharedPreferences.getSelectionKey())
    }

    @Test
    fun signUpWithAnInvalidEmailFlagsTheField() {
        val main = start.launch()
        val login = openLogin(main)
        login.tap(R.id.signUpButton)
        login.type(R.id.emailAddressEditText, "not-an-email")
        login.tap(R.id.signUpButton)
        val layout = login.requireView().findViewById<TextInputLayout>(R.id.emailAddressInputLayout)
        assertEquals(main.getString(R.string.the_email_address_that_you_have_entered_is_invalid), layout.error?.toString())
        assertEquals(main.getString(R.string.required_field),
            login.requireView().findViewById<TextInputLayout>(R.id.firstNameInputLayout).error?.toString())
    }

    @Test
    fun passwordResetIsSentForTheTypedEmail() {
        val main = start.launch()
        val login = openLogin(main)
        // Without an email the field is flagged and nothing is sent.
        login.tap(R.id.forgotPasswordTextView)
        assertEquals(main.getString(R.string.the_email_address_that_you_have_entered_is_invalid),
            login.requireView().findViewById<TextInputLayout>(R.id.emailAddressInputLayout).error?.toString())
        // An unknown email is refused by the Storefront, and the app says so.
        login.type(R.id.emailAddressEditText, "nobody@example.com")
        login.tap(R.id.forgotPasswordTextView)
        assertEquals(main.getString(R.string.check_login_details), dialogMessage())
        login.type(R.id.emailAddressEditText, "bob@example.com")
        login.tap(R.id.forgotPasswordTextView)
        assertEquals(main.getString(R.string.reset_password_result), dialogMessage())
        assertEquals(listOf("bob@example.com"), stubData().getAsJsonArray("passwordResets").map { it.asJsonObject.get("email").asString })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLogInButtonShowsTheStoresCallToActionGradient() {
        val main = start.launch()
        val button = openLogin(main).requireView().findViewById<View>(R.id.logInButton)
        val root = main.window.decorView
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        waitFor { root.draw(frame); button.takeIf { it.width > 0 } }
        val drawn = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888).also { button.draw(Canvas(it)) }
        // The stub's theme runs from blue at the start to green at the end.
        val (left, right) = listOf(drawn.width / 20, drawn.width * 19 / 20).map { drawn.getPixel(it, drawn.height / 2) }
        assertEquals(listOf(true, true), listOf(Color.blue(left) > Color.green(left), Color.green(right) > Color.blue(right)))
    }
}
