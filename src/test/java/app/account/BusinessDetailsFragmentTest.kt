/*
 * UI tests that sign in through the real login form, open BusinessDetailsFragment from the account
 * hub, then edit the form and check what the stub server stored. openBusinessDetails handles login
 * and navigation. storedBusiness reads the stub's in-memory JSON through reflection, so each save
 * is checked without another request. Saves are asynchronous, so the checks poll with waitFor
 * until the stored value changes.
 */
package app.account

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.calendar.TabType
import app.login.LoginFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.views
import com.google.gson.JsonObject
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dorravex.android.ui.login.LocationPickerActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Job 38: the account hub's business details row shows the customer's business and saves a change to it. */
@RunWith(RobolectricTestRunner::class)
class BusinessDetailsFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /**
     * Starts at the first TextView with exactly this text and climbs the parents to the first one
     * with click listeners; it throws NoSuchElementException if none of them is clickable.
     */
    private fun tap(root: View, text: String) =
        generateSequence(views(root).first { it is TextView && it.text.toString() == text }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** Logs in as alice on the Account tab and opens her business details from the hub. */
    private fun openBusinessDetails(): Pair<MainActivity, BusinessDetailsFragment> {
        val main = start.launch()
        // While signed out, the Account tab shows the login screen.
        main.findViewById<View>(waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }!!.navigationId).performClick()
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        login.requireView().findViewById<TextView>(R.id.emailAddressEditText).text = "alice@example.com"
        login.requireView().findViewById<TextView>(R.id.passwordEditText).text = "password1"
        // The log-in button may be a container, so its clickable descendant is searched for.
        views(login.requireView().findViewById(R.id.logInButton)).first { it.hasOnClickListeners() }.performClick()
        // Waits until deliverySlot is set in the shared settings, which here marks that sign-in
        // has finished.
        waitFor { main.vennSharedPreferences.deliverySlot }
        // The hub row appears only after sign-in, so the test waits for it before tapping.
        waitFor { views(main.window.decorView).firstOrNull { it is TextView && it.text.toString() == main.getString(R.string.business_details) } }
        tap(main.window.decorView, main.getString(R.string.business_details))
        return main to waitFor { main.supportFragmentManager.fragments.filterIsInstance<BusinessDetailsFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
    }

    private fun storedBusiness(): JsonObject {
        // Reads the stub's private data field on every call, so it always reflects the latest
        // saves.
        val data = StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(start.server) as JsonObject
        // Throws if customer 7001 or its businessRegistration is missing.
        return data.getAsJsonArray("customers").map { it.asJsonObject }.first { it.get("id").asString == "7001" }.getAsJsonObject("businessRegistration")
    }

    @Test
    fun theBusinessDetailsShowTheCustomersBusinessAndSaveAChange() {
        val (main, details) = openBusinessDetails()
        val binding = details.binding
        // The form shows the branch location with six decimals, for example "51.507200,
        // -0.127600".
        assertEquals(listOf("Retailer", "Example Trading", "TL-1001", "GB123456789", "51.507200, -0.127600"),
            listOf(binding.businessTypeEditText, binding.businessNameEditText, binding.tradeLicenseEditText, binding.vatNumberEditText,
                binding.branchLocationEditText).map { it.text.toString() })

        // An empty name is refused before anything is sent.
        binding.businessNameEditText.setText("")
        views(binding.saveButton).first { it.hasOnClickListeners() }.performClick()
        assertEquals(main.getString(R.string.businessNameRequired), ShadowToast.getTextOfLatestToast())
        // The stored name stays unchanged, which shows the refused save sent nothing.
        assertEquals("Example Trading", storedBusiness().get("businessName").asString)

        binding.businessNameEditText.setText("Example Wholesale")
        views(binding.saveButton).first { it.hasOnClickListeners() }.performClick()
        // Polls until the save reaches the stub, since it arrives asynchronously.
        waitFor { storedBusiness().takeIf { it.get("businessName").asString == "Example Wholesale" } }
        // The fields the form does not show go back unchanged.
        assertEquals(listOf("Example Wholesale", "b-7001", "4"), listOf("businessName", "id", "maxOrdersPerSlot").map { storedBusiness().get(it).asString })
        assertEquals(main.getString(R.string.saveSuccess), waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == main.getString(R.string.saveSuccess) } })
    }

    @Test
    fun anotherPickedBusinessTypeIsKeptAndSaved() {
        val (main, details) = openBusinessDetails()
        details.binding.businessTypeEditText.performClick()
        val types = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }!!.listView
        // Picks list position 1, which the form shows as "Salon" and the stub stores as "salon".
        types.performItemClick(null, 1, 1)
        // The details open again under the picked type, which saving sends.
        val again = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BusinessDetailsFragment>().singleOrNull { it !== details && it.isResumed } }!!
        assertEquals("Salon", again.binding.businessTypeEditText.text.toString())
        views(again.binding.saveButton).first { it.hasOnClickListeners() }.performClick()
        assertEquals("salon", waitFor { storedBusiness().get("businessType").asString.takeIf { it == "salon" } })
    }

    @Test
    fun aBranchLocationPickedOnTheMapPickerIsSaved() {
        val (main, details) = openBusinessDetails()
        // Granting location access and simulating a GPS fix makes the picker start at 53.8008,
        // -1.5491.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(main.application.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 53.8008; longitude = -1.5491 })
        details.binding.branchLocationEditText.performClick()
        // Skips started intents until it reaches the one for the picker.
        val opened = generateSequence { start.nextStarted() }.first { it.component?.className == LocationPickerActivity::class.java.name }
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, opened).setup().get()
        // The picker shows five decimals, while the form shows six.
        assertEquals("53.80080, -1.54910", picker.findViewById<TextView>(R.id.locationTextView).text.toString())
        picker.findViewById<View>(R.id.useLocationButton).performClick()
        assertEquals("53.800800, -1.549100", waitFor { details.binding.branchLocationEditText.text.toString().takeIf { it.startsWith("53") } })
        views(details.binding.saveButton).first { it.hasOnClickListeners() }.performClick()
        assertEquals(listOf(53.8008, -1.5491), waitFor {
            // Waits until the latitude differs from the original 51.5072, which means the save has
            // landed.
            listOf("branchLocationLatitude", "branchLocationLongitude").map { storedBusiness().get(it).asDouble }.takeIf { it[0] != 51.5072 }
        })
    }
}
