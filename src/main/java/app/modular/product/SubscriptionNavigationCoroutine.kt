package app.modular.product

import android.net.Uri
import com.dorravex.presentation.basket.BasketViewModel
import androidx.compose.runtime.State
import presentation.product.state.ViewState
import app.product3.ProductState
import product.Product

/**
 * Replaces the basket contents with the selected product and opens the web checkout.
 *
 * This coroutine:
 * 1. Clears the current basket
 * 2. Adds the selected product with subscription details to the basket
 * 3. Starts the web checkout process
 * 4. Navigates to the checkout URL, with the stored query parameters appended, if available
 */
internal suspend fun SubscriptionSelectorView.subscriptionNavigation(
    purchaseType: State<PurchaseType>,
    productState: State<ProductState?>,
    safeProduct: Product,
    basketViewModel: BasketViewModel,
    variantData: ViewState.Ready,
    subscriptionQuantity: State<Int>,
    quantity: State<Int>
) {
    // In subscription mode the product passed in is always used; otherwise the loaded product
    // state wins when present.
    val activeProduct = when {
        purchaseType.value == PurchaseType.SUBSCRIPTION -> safeProduct
        productState.value?.product != null -> productState.value!!.product!!
        else -> safeProduct
    }

    // One-time purchases prefer the product's first option; in subscription mode, or when no
    // option exists, selectedVariation must be non-null.
    val safeVariation = when {
        purchaseType.value != PurchaseType.SUBSCRIPTION ->
            productState.value?.product?.variations?.firstOrNull()?.variationId
                ?: variantData.selectedVariation!!.variationId
        else -> variantData.selectedVariation!!.variationId
    }

    // Only subscriptions carry a selling plan, so one-time purchases add the item with a null
    // sellingPlanId.
    val sellingPlanData = when {
        purchaseType.value == PurchaseType.SUBSCRIPTION ->
            variantData.selectedVariation?.selectedSellingPlan
        else -> null
    }

    val quantityValue = when {
        purchaseType.value == PurchaseType.SUBSCRIPTION -> subscriptionQuantity.value
        else -> quantity.value
    }

    // The basket is cleared first so checkout holds only this one item.
    basketViewModel.basketRepository.clearBasket()
    basketViewModel.basketRepository.requestAddProduct(
        product = activeProduct,
        variationId = safeVariation,
        quantity = quantityValue,
        sellingPlanId = sellingPlanData?.id
    )

    // When no checkout URL comes back, nothing is opened.
    val checkoutUrl = basketViewModel.coStartWebCheckout()

    if (checkoutUrl != null) {
        val router = router
        val builder = Uri.parse(checkoutUrl).buildUpon()
        // Each stored entry has the form "name~value"
        for (parameter in vennSharedPreferences.utmParams) {
            // "source~app" appends source=app; an entry with no tilde or several tildes is
            // skipped.
            val parts = parameter.split("~")
            if (parts.size == 2) {
                builder.appendQueryParameter(parts[0], parts[1])
            }
        }
        router.openStore(builder.toString())
    }
}
