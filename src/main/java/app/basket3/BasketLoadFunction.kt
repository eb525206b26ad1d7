/*
 * Builds a Ready checkout state from the basket's product and item pairs, the upsell products and
 * the Google Pay flag. Each item with a positive quantity becomes a product view state priced from
 * its variation, and customers tagged with the configured wholesale tag get wholesale prices.
 * These items are sorted with ItemIdComparator. Upsell products already in the basket are dropped.
 * The total adds up the per-unit price times the quantity over every pair, and the configured
 * basket message is parsed into messages.
 */
package app.basket3

import app.checkout.ItemIdComparator
import app.checkout.CheckoutState
import app.checkout.PaymentMethodOptions
import catalog.calculateDiscountPercentage
import app.message.parseMessage
import app.model.BasketItem
import app.preferences.ScreenType
import app.product3.DiscountState
import app.product3.PriceState
import app.product3.VariationState
import com.dorravex.presentation.basket.BasketViewModel
import product.Product

class BasketLoadFunction(val viewModel: BasketViewModel) {
    suspend operator fun invoke(
        trigger: Unit,
        basketProducts: List<Pair<Product, BasketItem>>,
        isGooglePayEnabled: Boolean,
        upsellProducts: List<Product>
    ): CheckoutState.Ready {
        val mapper = viewModel.cartDataSource

        // Only this list skips items with a quantity of zero or less; the total below sums over
        // every pair, so a zero quantity adds nothing there.
        val cartItems = basketProducts.mapNotNull { (product, basketItem) ->
            val quantity = basketItem.quantity
            if (quantity > 0) {
                val variation = product.variations.find { it.variationId == basketItem.variationId }
                // An item with no matching variation gets an empty variation name in its view
                // state.
                val variationName = variation?.variationName ?: ""

                val productState = mapper.productMapper.createProductViewState(
                    product = product,
                    isInWishlist = mapper.bookmarksRepository.isInWishlist(product.id),
                    basketQuantity = VariationState.Known(
                        quantity = quantity,
                        variationId = basketItem.variationId,
                        variationName = variationName,
                        note = basketItem.note,
                        sellingPlanId = basketItem.sellingPlanId
                    ),
                    screenOrigin = ScreenType.CART
                )

                // When no variation matches, the item keeps the view state built above.
                var basketVariation = product.variations.find { it.variationId == basketItem.variationId }
                    ?: return@mapNotNull productState
                // Wholesale pricing is checked only when a wholesale tag is configured; a missing
                // customer or tag list counts as not wholesale.
                if (mapper.vennConfig.info.wholesaleTag != null) {
                    val customer = mapper.vennSharedPreferences.customer
                    val isWholesaleCustomer =
                        customer?.tags?.contains(mapper.vennConfig.info.wholesaleTag) == true
                    // Wholesale customers get the variation's wholesale prices where they are set.
                    if (isWholesaleCustomer) {
                        val wholesalePricing =
                            product.wholesalePricing?.find { it.variationId == basketVariation.variationId }
                        if (wholesalePricing != null) {
                            // Each price falls back to the variation's own value when the
                            // wholesale entry lacks it, so a wholesale price of 8.0 with no
                            // compare-at price keeps the variation's original price.
                            basketVariation = basketVariation.copy(
                                price = wholesalePricing.price?.amount ?: basketVariation.price,
                                originalPrice = wholesalePricing.compareAtPrice?.amount
                                    ?: basketVariation.originalPrice
                            )
                        }
                    }
                }

                // The shown price is the formatted calculateDiscount result, and it becomes an
                // empty string when analytics is null.
                productState.copy(
                    currentPrice = PriceState.OriginalPrice(
                        mapper.analytics?.formatPrice(mapper.currencyHandler.calculateDiscount(product, basketVariation)).orEmpty(),
                        if (basketVariation.price < (basketVariation.originalPrice ?: 0.0)) {
                            // This branch runs only when the price is below the original price,
                            // with a null original counting as 0.0: a price of 8.0 against an
                            // original of 10.0 lands here, but a null original never does. The
                            // percentage comes from the calculateDiscount and calculateTotal
                            // results.
                            DiscountState.Discounted(
                                mapper.analytics?.formatPrice(
                                    mapper.currencyHandler.calculateTotal(product, basketVariation)
                                ).orEmpty(),
                                calculateDiscountPercentage(
                                    mapper.currencyHandler.calculateDiscount(product, basketVariation),
                                    mapper.currencyHandler.calculateTotal(product, basketVariation)
                                )
                            )
                        } else {
                            DiscountState.NoDiscount
                        }
                    )
                )
            } else null
        }.sortedWith(ItemIdComparator())

        // Any upsell product whose id matches the product id of a basket pair is excluded, and the
        // rest get view states with no known variation.
        val recommendedProductViewStates = upsellProducts
            .filter { upsellProduct -> basketProducts.none { it.second.productId == upsellProduct.id } }
            .map {
                mapper.productMapper.createProductViewState(
                    product = it,
                    isInWishlist = mapper.bookmarksRepository.isInWishlist(it.id),
                    basketQuantity = VariationState.UnknownVariation
                )
            }

        // The wholesale substitution is repeated here because cartItems holds only view states. A
        // pair with no matching variation still counts, and calculateDiscount then gets a null
        // variation.
        val total = basketProducts.sumOf { (product, basketItem) ->
            val variation = product.variations.find { it.variationId == basketItem.variationId }
            val isWholesaleCustomer = mapper.vennConfig.info.wholesaleTag != null &&
                mapper.vennSharedPreferences.customer?.tags?.contains(mapper.vennConfig.info.wholesaleTag) == true
            val wholesalePricing = if (isWholesaleCustomer && variation != null)
                product.wholesalePricing?.find { it.variationId == variation.variationId } else null
            val pricedVariation = if (variation != null && wholesalePricing != null) variation.copy(
                price = wholesalePricing.price?.amount ?: variation.price,
                originalPrice = wholesalePricing.compareAtPrice?.amount ?: variation.originalPrice
            ) else variation
            // The per-unit amount is multiplied by the quantity, so a unit amount of 8.00 with a
            // quantity of 3 adds 24.00.
            mapper.currencyHandler.calculateDiscount(product, pricedVariation) * basketItem.quantity.toBigDecimal()
        }

        val messageText = mapper.vennConfig.info.basketMessage
        // With no configured basket message, the state gets an empty message list.
        val basketMessage = if (messageText != null) parseMessage(messageText) else emptyList()

        // Payment starts as CanPay and the discount code as NONE; ApplyCouponContinuation later
        // moves the discount code to APPLIED or UNAPPLIED.
        return CheckoutState.Ready(
            basketTotal = total,
            items = cartItems,
            upsellProducts = recommendedProductViewStates,
            paymentMethodOptions = PaymentMethodOptions(
                isGooglePayAvailable = isGooglePayEnabled,
                willShowBrowserCheckout = mapper.vennConfig.info.webBasedCheckout
            ),
            paymentState = CheckoutState.PaymentState.CanPay,
            discountCodeState = CheckoutState.DiscountCodeState.NONE,
            messages = basketMessage
        )
    }
}
