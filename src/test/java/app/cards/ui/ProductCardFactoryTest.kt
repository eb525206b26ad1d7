/*
 * Builds ProductCardFactory outside the app from a proxied VennConfig, a FontProvider on a
 * Material-themed context and a BasketActions proxy that answers null. It then checks cards and
 * the factory's static resolvers. Each card is bound to a ProductState from state(), where only
 * the price varies, and to a listener that records each call as a string in events, so a test can
 * compare which callbacks fired. The other tests cover the layout style under a list theme's
 * cellOverride, the merge of a store's grid cell theme with a card's own theme, and the measured
 * width of a compose row card.
 */
package app.cards.ui

import android.content.res.Configuration
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.basket.actions.BasketActions
import app.calendar.FontProvider
import app.product3.DiscountState
import app.product3.PriceState
import app.product3.ProductState
import app.product3.VariationState
import app.store.StoreInfo
import app.storeinfo.ProductCellOptions
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ProductListTheme
import com.dorravex.model.config.ProductListThemeList
import com.dorravex.model.config.ThemeConfig
import host.proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import plp.ProductCellTheme
import theme.BorderStyle
import theme.LabelTheme
import theme.Padding
import kotlin.math.roundToInt

/**
 * The product cards as list screens make them: ProductCardFactory as the activity graph builds it
 * (the app's typefaces, a config), each card bound to a product state and a listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductCardFactoryTest {
    /**
     * Each VennConfig call is answered by its method name: getAnalytics answers with the StoreInfo
     * and getTheme2 with the ThemeConfig. A call to any other member throws, which fails the test.
     */
    private fun config(theme: ThemeConfig = ThemeConfig(), store: StoreInfo = StoreInfo()) = proxy<VennConfig> {
        when (it) {
            "getInfo" -> InfoConfig()
            "getAnalytics" -> store
            "getTheme2" -> theme
            "isDebug" -> false
            else -> throw UnsupportedOperationException(it)
        }
    }

    /**
     * Cards are created in this Material Components themed context rather than in the bare
     * application context.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)

    /**
     * isOnSale follows the price's isDiscounted, so a discounted price makes a sale product. Every
     * other field is fixed, with no variations, options or tags.
     */
    private fun state(price: PriceState) = ProductState(
        id = "p1", isAuction = false, isOnSale = price.isDiscounted, isOutOfStock = false, isLowStock = false,
        isNew = false, hasSubscriptionOptions = false, isInWishlist = false, brandName = "Acme",
        productName = "Linen shirt", currentPrice = price, paginationCursor = "", imageUrl = "",
        productUrl = "", imageOverlayTags = emptyList(), additionalTags = emptyList(),
        basketQuantity = VariationState.UnknownVariation, handle = "linen-shirt", options = emptyList(),
        variations = emptyList(), metaFields = emptyList(), relatedProductIds = emptyList(),
        loyaltyBadges = emptyList(), isPreview = false, bidIncrement = null, product = null,
        cheapestSellingPlan = null, cheapestPrice = null, isSubscriptionOnly = false)

    private val events = mutableListOf<String>()
    /**
     * Each callback appends a tag with the product id, or with the index for onCardIndexChanged,
     * so a test asserts on the exact sequence of calls.
     */
    private val listener = object : CardInteractionListener {
        override fun onCardSettled(state: ProductState) { events += "open ${state.id}" }
        override fun onCardTapped(state: ProductState) { events += "wishlist ${state.id}" }
        override fun onCardDismissed(state: ProductState) { events += "notify ${state.id}" }
        override fun onCardSwiped(state: ProductState) { events += "basket ${state.id}" }
        override fun onCardIndexChanged(index: Int, state: ProductState) { events += "quantity $index" }
    }

    /**
     * Gathers the text of every TextView depth-first in child order. Views that are neither
     * TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aViewCardShowsTheProductAndOpensItOnATap() {
        val factory = ProductCardFactory(config(), FontProvider(context), proxy<BasketActions> { null })
        val card = factory.createCardView(context, 1, 13, ProductCellOptions.getDefaultPLPConfig())

        card.bindCard(state(PriceState.OriginalPrice("£40.00", DiscountState.Discounted("£50.00", "20"))), listener)

        val shown = texts(card.view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Acme", "Linen shirt", "£40.00")))
        assertTrue("the struck-through original price shows for a discount: $shown", shown.contains("£50.00"))
        // A tap on the card's root view must fire onCardSettled exactly once and no other
        // callback.
        card.view.performClick()
        assertEquals(listOf("open p1"), events)
    }

    @Test
    fun aListThemeOverrideSwapsTheCardLayout() {
        val theme = ThemeConfig(productListTheme = ProductListTheme(listTheme = ProductListThemeList(cellOverride = "grid")))
        assertEquals(1, ProductCardFactory.resolveLayoutStyle(config(theme), 1))
        // With no list theme, style 2 comes back unchanged.
        assertEquals(2, ProductCardFactory.resolveLayoutStyle(config(), 2))
    }

    @Test
    fun theStoresCellThemeForTheStyleTakesTheCardsOwnTextStyles() {
        val border = BorderStyle(cornerRadius = 8, color = "#000000", width = 1)
        val configured = ProductCellTheme(borderStyle = border,
            title = LabelTheme(padding = Padding(top = 4), borderStyle = BorderStyle(), backgroundColor = "#FFFFFF"))
        // The store's grid cell themes are keyed by the cell number as a string. Entry "3"
        // supplies a border and a title with a white background.
        val store = StoreInfo(cellConfig = StoreInfo.CellConfig(gridCells = mapOf("3" to configured)))
        val own = ProductCellTheme(title = LabelTheme(padding = Padding(top = 12), borderStyle = BorderStyle(), backgroundColor = "#FF0000"))

        // The merge takes the border from the store's entry but keeps the card's own title
        // background, #FF0000 over #FFFFFF.
        val merged = ProductCardFactory.resolveCellOverride(config(store = store), 1, 3, own)!!

        assertEquals(border, merged.borderStyle)
        assertEquals("#FF0000", merged.title?.backgroundColor)
        // Cell 4 has no store entry, so the result is null rather than the card's own theme.
        assertEquals(null, ProductCardFactory.resolveCellOverride(config(store = store), 1, 4, own))
    }

    @Test
    fun aListRowCardOnAPortraitScreenTakesTheWidthOfItsCardSize() {
        // A real activity hosts the card so that it is attached, measured and laid out.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val factory = ProductCardFactory(config(), FontProvider(context), proxy<BasketActions> { null })
        // A compose list row (orientation 2) as the basket's items list makes it, in a parent that wraps it.
        val card = factory.createCardView(context, 2, 1, ProductCellOptions(false, true, false, false))
        // Bound before it is shown, the card composes its product at once (no recomposition to wait for).
        card.bindCard(state(PriceState.OriginalPrice("£40.00", DiscountState.NoDiscount)), listener)
        // -2 is WRAP_CONTENT in both directions, so the parent imposes no width and the card's own
        // size decides it.
        activity.setContentView(FrameLayout(activity).apply { addView(card.view, FrameLayout.LayoutParams(-2, -2)) })
        // Idling the main looper runs the pending layout passes before the width is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Its size is the default's (CardSizeAuto): the screen's width less 50 dp, not the fixed 100 dp.
        val screen = activity.resources.configuration
        assertEquals(Configuration.ORIENTATION_PORTRAIT, screen.orientation)
        // For example, a 320 dp wide screen at density 2 gives (320 - 50) × 2 = 540 px, compared
        // with the width of the card view's first child.
        assertEquals(((screen.screenWidthDp - 50) * activity.resources.displayMetrics.density).roundToInt(), (card.view as ViewGroup).getChildAt(0).width)
    }
}
