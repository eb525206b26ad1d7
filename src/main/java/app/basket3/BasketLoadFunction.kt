package app.basket3

import app.checkout.BasketItemComparator
import app.checkout.CheckoutState
import app.checkout.PaymentMethodOptions
import app.common.calculateDiscountPercentage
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
        val mapper = viewModel.basketStateMapper

        val cartItems = basketProducts.mapNotNull { (product, basketItem) ->
            val quantity = basketItem.quantity
            // Items with quantity 0 or below get no view state. They still enter the total below.
            if (quantity > 0) {
                val variation = product.variations.find { it.variationId == basketItem.variationId }
                // If no variation matches, the view state gets an empty name.
                val variationName = variation?.variationName ?: ""

                val productState = mapper.productViewStateFactory.createProductViewState(
                    product = product,
                    isFavourite = mapper.favouritesRepository.isFavourite(product.id),
                    variationState = VariationState.KnownVariation(
                        quantity = quantity,
                        variationId = basketItem.variationId,
                        variationName = variationName,
                        note = basketItem.note,
                        sellingPlanId = basketItem.sellingPlanId
                    ),
                    screenType = ScreenType.CART
                )

                // first throws NoSuchElementException when no variation matches, so the item's
                // variationId must exist on the product.
                var basketVariation = product.variations.first { it.variationId == basketItem.variationId }
                // The customer is read only when a wholesale tag is configured. A missing customer
                // or missing tags counts as not wholesale.
                if (mapper.vennConfig.getConfig().wholesaleTag != null) {
                    val customer = mapper.customerRepository.getCustomer()
                    val isWholesaleCustomer =
                        customer?.tags?.contains(mapper.vennConfig.getConfig().wholesaleTag) == true
                    // Wholesale customers get the variation's wholesale prices where they are set.
                    if (isWholesaleCustomer) {
                        val wholesalePricing =
                            product.wholesalePricing?.find { it.variationId == basketVariation.variationId }
                        if (wholesalePricing != null) {
                            // Price and compare-at price fall back separately, so a wholesale
                            // entry may override just one.
                            basketVariation = basketVariation.copy(
                                price = wholesalePricing.price?.amount ?: basketVariation.price,
                                compareAtPrice = wholesalePricing.compareAtPrice?.amount
                                    ?: basketVariation.compareAtPrice
                            )
                        }
                    }
                }

                productState.copy(
                    priceState = PriceState.Known(
                        mapper.priceFormatter.format(mapper.priceCalculator.calculateDiscount(product, basketVariation)),
                        if (basketVariation.price < (basketVariation.compareAtPrice ?: 0.0)) {
                            DiscountState.Discounted(
                                mapper.priceFormatter.format(
                                    mapper.priceCalculator.calculateCompareAtPrice(product, basketVariation)
                                ),
                                calculateDiscountPercentage(
                                    mapper.priceCalculator.calculateDiscount(product, basketVariation),
                                    mapper.priceCalculator.calculateCompareAtPrice(product, basketVariation)
                                )
                            )
                        } else {
                            DiscountState.NoDiscount
                        }
                    )
                )
            } else null
        }.sortedWith(BasketItemComparator())

        // Upsells already in the basket are left out by product id, whatever their variation.
        val recommendedProductViewStates = upsellProducts
            .filter { upsellProduct -> basketProducts.none { it.second.productId == upsellProduct.id } }
            .map {
                mapper.productViewStateFactory.createProductViewState(
                    product = it,
                    isFavourite = mapper.favouritesRepository.isFavourite(it.id),
                    variationState = VariationState.UnknownVariation
                )
            }

        // For example, a discounted unit price of 4.50 times quantity 2 adds 9.00. A variation
        // that is not found is passed as null.
        val total = basketProducts.sumOf { (product, basketItem) ->
            val variation = product.variations.find { it.variationId == basketItem.variationId }
            mapper.priceCalculator.calculateDiscount(product, variation) * basketItem.quantity.toBigDecimal()
        }

        val messageText = mapper.vennConfig.getConfig().basketMessage
        // With no configured message, the list is empty rather than null.
        val basketMessage = if (messageText != null) parseMessage(messageText) else emptyList()

        // Every load resets payment to CanPay and the discount code to NONE.
        return CheckoutState.Ready(
            total = total,
            items = cartItems,
            upsellProducts = recommendedProductViewStates,
            paymentMethodOptions = PaymentMethodOptions(
                isGooglePayAvailable = isGooglePayEnabled,
                willShowBrowserCheckout = mapper.vennConfig.getConfig().webBasedCheckout
            ),
            paymentState = CheckoutState.PaymentState.CanPay,
            discountCodeState = CheckoutState.DiscountCodeState.NONE,
            messageList = basketMessage
        )
    }
}
