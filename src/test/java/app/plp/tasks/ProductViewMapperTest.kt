/*
 * Maps products fetched from the stub store into product view states and checks their price, sale,
 * stock, auction, pre-order and image fields. Tests often copy a fetched product with changed
 * variations, tags or images and map the copy. The mapper holds the image preference pair, so
 * changing it between calls changes the image that later states pick.
 */
package app.plp.tasks

import host.StoreApi
import app.currency2.CurrencyPriceFormatter
import app.model.StringPair
import app.product3.DiscountState
import app.product3.PreOrderState
import app.product3.PriceState
import app.shared.image.ImageConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import product.MetaFieldConfig

/**
 * ProductViewMapper as the app builds it (CurrencyPriceFormatter as its PriceCalculator), over
 * products that the store API serves from the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductViewMapperTest {
    private val api = StoreApi("mapper")
    private val server = api.server
    private val endpoint = api.endpoint()
    private val imagePreference = StringPair()
    /**
     * The mapper is given this pair, and a later write to its first value reaches the mapper
     * without rebuilding it.
     */
    private val mapper = api.mapper(imagePreference = imagePreference)

    private fun product(id: String) = endpoint.fetchProduct(id).blockingGet()

    @After
    fun stop() = api.stop()

    @Test
    fun pricesComeFromTheFirstVariationInStockWithTheirDiscount() {
        val jacket = product("1002")
        val state = mapper.createProductViewState(jacket, isInWishlist = false)
        // The discount's 19 agrees with (110 − 89) / 110 ≈ 19.1 percent with the fraction dropped.
        assertEquals(PriceState.OriginalPrice("£89.00", DiscountState.Discounted("£110.00", "19")), state.currentPrice)
        assertTrue(state.isOnSale)
        assertEquals("Linen Shirt", mapper.createProductViewState(product("1001"), false).productName)
        assertEquals(PriceState.OriginalPrice("£45.00", DiscountState.NoDiscount),
            mapper.createProductViewState(product("1001"), false).currentPrice)

        // A sold-out first variation is passed over for the next one in stock.
        val soldOutFirst = jacket.copy(variations = listOf(jacket.variations[0].copy(quantity = 0, price = 99.0)) + jacket.variations.drop(1))
        assertEquals("£89.00", mapper.createProductViewState(soldOutFirst, false).currentPrice.price)
        // Every variation sold out: no sale, out of stock, a price without a discount.
        val bag = mapper.createProductViewState(product("1007"), false)
        assertTrue(bag.isOutOfStock)
        assertFalse(bag.isOnSale)
        assertTrue(bag.currentPrice is PriceState.None)
    }

    @Test
    fun auctionsShowTheirHighestBidAndVariationsTheirPreOrderDate() {
        val lot = product("1011")
        // The public_auction tag together with a highest_bid meta field makes the state an auction
        // that carries the bid as raw text, not formatted as money.
        val auction = lot.copy(tags = "public_auction, accessories", metaFields = listOf(MetaFieldConfig("highest_bid", "120.00")))
        val state = mapper.createProductViewState(auction, false)
        assertTrue(state.isAuction)
        assertEquals(PriceState.Auction("120.00"), state.currentPrice)
        assertEquals(PriceState.Auction(""), mapper.createProductViewState(auction.copy(metaFields = null), false).currentPrice)
        // With the tags changed to public_auction and auctions, the meta field bid is not shown
        // and a formatted £150.00 is expected instead.
        assertEquals(PriceState.Auction("£150.00"),
            mapper.createProductViewState(auction.copy(tags = "public_auction, auctions"), false).currentPrice)

        // The pre-order date goes in as an ISO date and is expected back as the day, the full
        // month name and the year.
        val preOrder = lot.copy(variations = listOf(lot.variations[0].copy(isPreOrder = true, preOrderDate = "2026-12-24")))
        assertEquals(PreOrderState.Supported("24 December 2026"),
            mapper.createProductViewState(preOrder, false).variations.single().preOrderState)
    }

    @Test
    fun theImageShownIsThePreferredOneElseTheFirst() {
        val shirt = product("1001")
        assertEquals(shirt.images.first().url, mapper.createProductViewState(shirt, false).imageUrl)
        val withModel = shirt.copy(images = shirt.images + ImageConfig(imageId = "img-model", url = "${server.baseUrl()}/img/model.png", altText = "model"))
        imagePreference.first = "model"
        assertEquals("${server.baseUrl()}/img/model.png", mapper.createProductViewState(withModel, false).imageUrl)
        // With useLastImage, the expected URL is the last of the product's own images, not the
        // appended preferred one.
        assertEquals(shirt.images.last().url, mapper.createProductViewState(withModel, false, useLastImage = true).imageUrl)
    }
}
