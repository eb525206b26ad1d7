/*
 * Tests the single variation selector row on the product page. The button helper finds the
 * ProductVariationButton with a given title inside the VSingleVariationSelector. While the row or
 * the button is missing, it scrolls the page's compose list by 150 pixels per retry. Tests tap a
 * button's action view and check isVariationSelected; one of them then adds to bag and checks the
 * basket entry's variation.
 */
package pdp

import android.view.View
import android.widget.ImageView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import app.pdp.ui.PDPFragment
import app.ui.widget.VSingleVariationSelector
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.dorravex.ui.basket.ProductVariationButton
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 21: the page's variant buttons pick the variation that the add-to-basket button adds; one out of stock can't be picked. */
@RunWith(RobolectricTestRunner::class)
class VariantButtonsTest {
    // Made on first use, so a test can edit the stub's config first.
    private val start by lazy { AppStart() }

    /**
     * Stopping the app comes first, then the config is cleared for the next class.
     */
    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    /**
     * Compares titles with the button's title text, and the trailing !! fails the test if the wait
     * gives up.
     */
    private fun button(main: android.app.Activity, title: String) = waitFor {
        views(main.window.decorView).filterIsInstance<VSingleVariationSelector>().firstOrNull()?.let { row ->
            views(row).filterIsInstance<ProductVariationButton>().firstOrNull { it.viewBinding.titleView.text == title }
        } ?: null.also {
            // The page is a lazy list: it scrolls until the selector is composed.
            views(main.window.decorView).filterIsInstance<ViewRootForTest>().map { it.semanticsOwner.unmergedRootSemanticsNode }
                .flatMap { generateSequence(listOf(it)) { nodes -> nodes.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
                .firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 150f) }
        }
    }!!

    @Test
    fun aPickedSizeIsAddedWithoutTheTray() {
        val main = start.launch("shopapp://products/denim-jacket")
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }!!
        val m = button(main, "M")
        m.viewBinding.actionView.performClick()
        // The tap alone marks the button as selected.
        assertTrue(m.isVariationSelected)
        composeTap(page.requireView(), main.getString(R.string.add_to_bag))
        val basket = (start.app.generatedComponent() as AppComponent).basketRepositoryProvider.get()
        // The added entry is M's variation, not one picked in a tray.
        assertEquals("100202", waitFor { basket.getBasketItems().firstOrNull() }!!.variationId)
    }

    @Test
    fun aSizeOutOfStockIsCrossedAndCannotBePicked() {
        val main = start.launch("shopapp://products/summer-dress")
        val m = button(main, "M")
        // Waiting for the cross image confirms stock has loaded before the tap.
        waitFor { (m.viewBinding.appBarView as ImageView).takeIf { it.visibility == View.VISIBLE } }
        m.viewBinding.actionView.performClick()
        // The tap on a crossed size leaves it unselected.
        assertFalse(m.isVariationSelected)
    }

    @Test
    fun inOptionModeOnlyTheSoldOutValueIsCrossed() {
        // This runs before start is first read, so the lazy AppStart is built from the edited
        // config.
        useStubConfig {
            getAsJsonArray("productPage").map { it.asJsonObject }.first { it["moduleType"].asString == "VSingleVariationSelector" }
                .getAsJsonObject("attributes").addProperty("optionName", "Size")
        }
        val main = start.launch("shopapp://products/summer-dress")
        val m = button(main, "M")
        waitFor { (m.viewBinding.appBarView as ImageView).takeIf { it.visibility == View.VISIBLE } }
        m.viewBinding.actionView.performClick()
        assertFalse(m.isVariationSelected)
        val xs = button(main, "XS")
        xs.viewBinding.actionView.performClick()
        // In option mode, XS, which is in stock, can still be picked beside the crossed M.
        assertTrue(xs.isVariationSelected)
    }
}
