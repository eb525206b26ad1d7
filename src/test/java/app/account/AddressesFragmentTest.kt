/*
 * Robolectric UI tests that sign a customer in through AppStart, open the Addresses row of the
 * account hub and drive the Compose screen through its semantics tree. show finds the resumed
 * AddressesFragment and stores its view in root, which nodes, texts, tapBelow and type all read,
 * so each test must call show first. settle drives the main looper until a check on the visible
 * texts passes, because the stub server's Storefront answers arrive asynchronously. The assertions
 * depend on the order of texts, where each address is followed by either its "Default address"
 * label or its "Make default" button.
 */
package app.account

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.composeNodes
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Manage addresses (job 42): signed in, the account hub's Addresses row opens the screen over the customer's Storefront addresses on the stub server. */
@RunWith(RobolectricTestRunner::class)
class AddressesFragmentTest {
    private val start = AppStart()
    /**
     * Reading this before show has run throws UninitializedPropertyAccessException.
     */
    private lateinit var root: View

    @After
    fun stop() = start.stop()

    private fun show(email: String, password: String) {
        val main = start.openAccountRow(email, password, R.string.addresses)
        // waitFor returns null until the fragment exists and is resumed, so the !! fails only if
        // the screen never opens; a resumed fragment already has its view.
        root = waitFor { main.supportFragmentManager.fragments.filterIsInstance<AddressesFragment>().firstOrNull()?.takeIf { it.isResumed } }!!.requireView()
    }

    private fun nodes(): List<SemanticsNode> = composeNodes(root).toList()

    /**
     * A node's Text property can hold several strings, so they are joined with a space to give one
     * entry per node; nodes without text are dropped.
     */
    private fun texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } }

    /** Lets the Storefront calls answer and the screen draw their results. */
    private fun settle(until: (List<String>) -> Boolean) {
        // Runs at most 100 rounds with a 50 ms sleep in each, about five seconds; if the check
        // never passes it returns quietly and the next assertion reports the failure.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until(texts())) return
            Thread.sleep(50)
        }
    }

    private fun tapBelow(text: String, action: String) {
        val nodes = nodes()
        // The anchor only has to contain the text, so "5 Quay Road" matches the full address line.
        val at = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.contains(text) } == true }
        // Searching from the anchor onward skips earlier rows, so tapBelow("5 Quay Road", "Make
        // default") taps the second address's button, not the first one's.
        var n: SemanticsNode? = nodes.drop(at).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == action } == true }
        // The text node is usually not the clickable one, so the loop climbs the parents until it
        // finds one with OnClick.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun type(label: String, text: String) {
        // A text field's label is a child node, so the check recurses through the descendants to
        // match the label exactly.
        fun SemanticsNode.shows(label: String): Boolean =
            config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || children.any { it.shows(label) }
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && it.shows(label) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Idling lets the new text recompose before the next field is typed or Save is tapped.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Anchor and action are the same text, so this taps the first exact "Save" at or after the
     * first text that contains it.
     */
    private fun tap(text: String) = tapBelow(text, text)

    @Test
    fun theCustomersAddressesAreListedAndAnotherBecomesTheDefault() {
        show("alice@example.com", "password1")
        settle { it.any { t -> t.startsWith("5 Quay Road") } }
        val before = texts()
        // Index plus one works because each address's status text comes right after it in the
        // tree.
        assertEquals("Default address", before[before.indexOfFirst { it.startsWith("1 High Street, London") } + 1])
        assertEquals("Make default", before[before.indexOfFirst { it.startsWith("5 Quay Road, Dublin") } + 1])

        tapBelow("5 Quay Road", "Make default")
        // getOrNull prevents an out-of-range read while the list redraws after the tap.
        settle { t -> t.getOrNull(t.indexOfFirst { it.startsWith("5 Quay Road") } + 1) == "Default address" }
        val after = texts()
        assertEquals("Default address", after[after.indexOfFirst { it.startsWith("5 Quay Road, Dublin") } + 1])
        assertEquals("Make default", after[after.indexOfFirst { it.startsWith("1 High Street, London") } + 1])
    }

    @Test
    fun anEmptyAddressIsRefusedAndAFullOneIsAdded() {
        show("bob@example.com", "password2")
        settle { it.any { t -> t.startsWith("22 Mill Lane") } }
        // Dropping the "We …" feedback messages leaves only the comma-joined address lines; this
        // customer starts with exactly one.
        assertEquals(listOf("22 Mill Lane, Manchester, M1 2AB, GB"), texts().filter { it.contains(", ") && !it.startsWith("We ") })
        // Saving with every field empty should produce the refusal message.
        tap("Save")
        settle { it.contains("We were unable to save your address please confirm it is valid") }
        assertTrue(texts().contains("We were unable to save your address please confirm it is valid"))

        type("Address line 1", "9 Canal Street")
        type("City", "Leeds")
        type("Postcode", "LS1 4AB")
        type("Country", "GB")
        tap("Save")
        settle { it.any { t -> t.startsWith("9 Canal Street") } }
        assertTrue(texts().contains("We have successfully saved your address to your account"))
        assertTrue(texts().any { it.startsWith("9 Canal Street, Leeds, LS1 4AB") })
    }
}
