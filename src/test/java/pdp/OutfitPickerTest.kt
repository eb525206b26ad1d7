/*
 * Opens the outfit product page through the weekend-outfit deep link, with the stub config's
 * outfitCategoryId set to "c-outfits". One test checks the picker's subtitle, its two product
 * cards' titles, the row of other outfits without the page's own, and that tapping a card's title
 * opens a product page for 1009. The other checks each card's size buttons and that picking a size
 * on a card leaves the outfit page's selected variation unset. The config is changed in init,
 * before AppStart is built, and cleared in @After once the app is stopped.
 */
package pdp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import android.view.View
import app.hilt.base.OutfitPickerView
import app.hilt.base.ProductOutfitCardView
import app.pdp.ui.PDPFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.dorravex.ui.basket.ProductVariationButton
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import presentation.product.state.ViewState

/** Job 21: an outfit's page (a product tagged outfit, with the outfit category set) shows the outfit's products and the other outfits; a card opens its product. */
@RunWith(RobolectricTestRunner::class)
class OutfitPickerTest {
    /**
     * Init blocks and property initialisers run in textual order, so this runs before start below
     * builds AppStart.
     */
    init {
        useStubConfig { addProperty("outfitCategoryId", "c-outfits") }
    }

    private val start = AppStart()

    @After
    fun stop() {
        start.stop()
        // Clears the outfit category set in init, so later tests don't start with it.
        clearStubConfig()
    }

    @Test
    fun anOutfitLinkShowsItsProductsAndTheOtherOutfitsAndACardOpensOne() {
        val main = start.launch("shopapp://products/weekend-outfit")
        val picker = pageModule<OutfitPickerView>(main)
        assertEquals("Weekend Outfit", picker.findViewById<TextView>(R.id.outfitSubtitleTextView).text.toString())
        // Waits for exactly two titles, both with text, since the cards can exist before their
        // titles are filled.
        val titles = waitFor {
            views(picker).filter { it.id == R.id.productCardTitleTextView }.map { it as TextView }.toList()
                .takeIf { cards -> cards.size == 2 && cards.all { it.text.isNotEmpty() } }
        }!!
        assertEquals(listOf("Linen Shirt", "Chino Trousers"), titles.map { it.text.toString() })
        // The row of more outfits shows the outfit category less the outfit on the page.
        val shows = { name: String -> views(picker.binding.categoryRow).any { it is TextView && it.isShown && it.text.toString() == name } || composeNodes(picker.binding.categoryRow, name).isNotEmpty() }
        waitFor {
            // Drawing the decor view into a bitmap runs the pending layout, which Robolectric does
            // only when asked.
            main.window.decorView.draw(Canvas(Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888)))
            // takeIf turns false into null, so waitFor keeps drawing and checking until the name
            // shows or 60 s pass.
            shows("Harbour Outfit").takeIf { it }
        }!!
        // Checked once the other outfit shows, so the row has loaded when the page's own outfit is
        // found missing.
        assertFalse(shows("Weekend Outfit"))
        titles[1].performClick()
        // Matched by its productId argument, since the outfit's own page is also a PDPFragment.
        val opened = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull { it.arguments?.getString("productId") == "1009" } }
        assertEquals("1009", opened?.arguments?.getString("productId"))
    }

    /** Each card's size buttons are its own product's, and a size picked on a card leaves the outfit's page as it was. */
    @Test
    fun eachCardPicksTheSizesOfItsOwnProduct() {
        val main = start.launch("shopapp://products/weekend-outfit")
        val picker = pageModule<OutfitPickerView>(main)
        val sizes = { card: View -> views(card).filterIsInstance<ProductVariationButton>().toList() }
        // Waits until both cards exist and each has its size buttons.
        val cards = waitFor { views(picker).filterIsInstance<ProductOutfitCardView>().toList().takeIf { it.size == 2 && it.all { c -> sizes(c).isNotEmpty() } } }!!
        assertEquals(listOf("30", "32", "34"), sizes(cards[1]).map { it.viewBinding.titleView.text.toString() })
        assertEquals("S / White", sizes(cards[0]).first().viewBinding.titleView.text.toString())
        // Picks "32", the second size of the second card.
        sizes(cards[1])[1].viewBinding.actionView.performClick()
        val page = main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().first()
        // The first PDPFragment is the outfit's page; its state must be Ready, or the cast throws,
        // and still have no selected variation.
        assertEquals(null, (page.modularProductViewModel.state.value as ViewState.Ready).selectedVariation)
    }
}
