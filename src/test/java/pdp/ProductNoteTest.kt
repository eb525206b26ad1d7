/*
 * Checks the note module on the leather belt's page with the default stub config. The test types
 * through the compose field's SetText semantics action, adds to bag, and picks size L in the
 * variation tray. It then reads the basket repository from the app component. A second add of the
 * same variant follows, and the toast count marks when it has finished.
 */
package pdp

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppComponent
import app.modular.product.ProductNoteView
import app.modular.product.VariationSelectorBottomSheet
import app.pdp.ui.PDPFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 26: a personalisation note typed on the product page goes into the basket with the picked variant. */
@RunWith(RobolectricTestRunner::class)
class ProductNoteTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theNoteIsCarriedIntoTheBasketLineAndKeptToItsLimit() {
        val main = start.launch("shopapp://products/leather-belt")
        // The PDPFragment's view is where composeTap finds the add-to-bag text.
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }!!
        val note = pageModule<ProductNoteView>(main)
        // Walks every compose root inside the note view level by level. The first node offering
        // SetText is the text field.
        val field = waitFor {
            views(note).filterIsInstance<ViewRootForTest>().flatMap { root ->
                generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
            }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        }!!
        // The belt's monogram takes six characters; the rest is dropped.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("JDS-1987"))

        composeTap(page.requireView(), main.getString(R.string.add_to_bag))
        // The tray appears because no variant was picked before the add.
        val tray = waitFor { main.supportFragmentManager.findFragmentByTag("variationSelectorTray") as? VariationSelectorBottomSheet }!!
        waitFor { composeNodes(tray.requireView(), "L").firstOrNull() }
        composeTap(tray.requireView(), "L")
        val basket = (start.app.generatedComponent() as AppComponent).basketRepositoryProvider.get()
        val line = waitFor { basket.getBasketItems().firstOrNull() }!!
        // Eight characters were typed, and only the first six, "JDS-19", are stored.
        assertEquals("JDS-19", line.note)
        assertEquals("100502", line.variationId)

        // Added again, the noted line keeps its quantity, as a line without a note does.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        // The count is taken before the second tap, so the wait below sees only a toast from that
        // tap.
        val shown = ShadowToast.shownToastCount()
        composeTap(page.requireView(), main.getString(R.string.add_to_bag))
        waitFor { ShadowToast.shownToastCount().takeIf { it > shown } }
        // Exactly one entry, equal to the first, must remain.
        assertEquals(listOf(line), basket.getBasketItems())
    }
}
