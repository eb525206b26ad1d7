/*
 * Checks on the product page that the dropdown and vertical variation selectors show and pick the
 * variation the add-to-bag button puts in the basket, and that the dropdown's button opens its
 * linked product. The shared `start` writes both modules into the stub config before building
 * `AppStart`, so every test launches the app with them, and `stop` tears both down afterwards.
 * Each test looks a module up with pageModule. It draws the window so the Compose content gets
 * laid out, then taps and polls with waitFor until the expected state shows.
 */
package pdp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.di.AppComponent
import app.modular.product.ModularProductView
import app.pdp.ui.PDPFragment
import app.ui.widget.VSingleVariationSelector
import app.variation.selector.ProductVariationView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.dorravex.ui.basket.ProductVariationButton
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 21: the dropdown and the vertical variation selectors of the product page show and pick the variation that the basket button adds; the dropdown's link opens its target. */
@RunWith(RobolectricTestRunner::class)
class VariationSelectorsTest {
    /**
     * The config must be written before AppStart is built, so both steps sit in one initialiser,
     * and each test instance gets its own.
     */
    private val start = run {
        useStubConfig {
            // The button title "Size guide" and the link payload "1002" are the values the link
            // test taps and then looks for.
            getAsJsonArray("productPage").add(JsonParser.parseString("""{"moduleType": "VDropdownVariationSelector", "attributes": {"title": "Size", "buttonTitle": "Size guide", "link": {"type": "product", "payload": "1002"}}}"""))
            getAsJsonArray("productPage").add(JsonParser.parseString("""{"moduleType": "VVerticalVariationSelector", "attributes": {"cellSpacing": 4}}"""))
        }
        AppStart()
    }

    @After
    fun stop() {
        // The app is stopped before the config is cleared, so the next test starts from an
        // unmodified config.
        start.stop()
        clearStubConfig()
    }

    /** Compose lays the page out as it draws it. */
    private fun draw(root: View) = root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))

    @Test
    fun theTappedCardOfTheVerticalSelectorIsTheVariationAdded() {
        val main = start.launch("shopapp://products/denim-jacket")
        val cards = pageModule<ProductVariationView>(main)
        // One card a size of the denim jacket, each with its price button; the third is L.
        val price = waitFor { draw(main.window.decorView); Compose.texts(cards).takeIf { "L" in it }?.first { it.contains("89") } }!!
        // Taps the price button of the third card (index 2), which the comment above names as L.
        assertTrue(Compose.tap(cards, price, 2))
        val page = main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().first()
        // The add-to-bag button is found by its localized text inside the product page's view.
        composeTap(page.requireView(), main.getString(R.string.add_to_bag))
        val basket = (start.app.generatedComponent() as AppComponent).basketRepositoryProvider.get()
        // Polls until the basket holds an item. Its variation id must be "100203", the variation
        // of the tapped card.
        assertEquals("100203", waitFor { basket.getBasketItems().firstOrNull() }!!.variationId)
    }

    @Test
    fun theDropdownShowsTheVariationPicked() {
        val main = start.launch("shopapp://products/denim-jacket")
        val sizes = pageModule<VSingleVariationSelector>(main)
        // Polls until the vertical selector shows a button titled "M", then clicks that button's
        // action view.
        waitFor { views(sizes).filterIsInstance<ProductVariationButton>().firstOrNull { it.viewBinding.titleView.text == "M" } }!!
            .viewBinding.actionView.performClick()
        val dropdown = pageModule<ModularProductView>(main)
        // The dropdown must show its title, the picked size and its button title, in that order.
        // The takeIf makes waitFor retry until "M" appears.
        assertEquals(listOf("Size", "M", "Size guide"), waitFor { draw(main.window.decorView); Compose.texts(dropdown).takeIf { "M" in it } })
    }

    @Test
    fun theDropdownsLinkOpensItsTarget() {
        val main = start.launch("shopapp://products/denim-jacket")
        val dropdown = pageModule<ModularProductView>(main)
        // Compose.tap returns whether it tapped. `takeIf { it }` turns false into null, so waitFor
        // keeps drawing and retrying until the button exists.
        assertTrue(waitFor { draw(main.window.decorView); Compose.tap(dropdown, "Size guide").takeIf { it } }!!)
        // Succeeds only once a product page opened with productId "1002", the payload of the
        // dropdown's link.
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull { it.arguments?.getString("productId") == "1002" } }
        assertTrue(page != null)
    }
}
