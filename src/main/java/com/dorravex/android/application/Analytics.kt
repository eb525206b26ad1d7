/*
 * Sends each event to Firebase Analytics, VennAdjust and VennFacebook through a single method,
 * analyticsEvent; the other methods only choose an event name and build its parameter Bundle.
 * Product names come from the ProductsService cache, so a product that is not cached is sent with
 * a null name instead of failing. Customer details for the loyalty event come from
 * VennSharedPreferences. As a singleton, one instance serves all callers.
 */
package com.dorravex.android.application

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorravex.android.data.BasketItem
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.modules.adjust.VennAdjust
import com.dorravex.android.modules.facebook.VennFacebook
import com.dorravex.android.ui.data.ProductsService
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class Analytics @Inject constructor(
  private val firebaseAnalytics: FirebaseAnalytics,
  private val vennSharedPreferences: VennSharedPreferences,
  private val productsService: ProductsService,
  private val context: Context
) {

  /**
   * The parameters default to an empty Bundle, so an event can be sent with none. The same Bundle
   * object goes to all three sinks, in the order Firebase, Adjust, Facebook.
   */
  fun analyticsEvent(
    eventName: String,
    bundle: Bundle = bundleOf()
  ) = with(firebaseAnalytics) {
    Timber.i("Sending analytics event: $eventName - $bundle")

    logEvent(eventName, bundle)
    VennAdjust.analyticsEvent(eventName, bundle)
    VennFacebook.logEvent(context, eventName, bundle)
  }

  fun bookmarkedProduct(productId: String) {
    // The lookup by id returns null when the product is not cached, and that null name is still
    // put into the Bundle.
    val productName = productsService.getProductFromCache(productId)?.name
    analyticsEvent(
        "bookmarked_product", bundleOf(
        "product_id" to productId,
        "product_name" to productName
    )
    )
  }

  fun removedBookmarkedProduct(productId: String) {
    val productName = productsService.getProductFromCache(productId)?.name
    analyticsEvent(
        "removed_bookmarked_product", bundleOf(
        "product_id" to productId,
        "product_name" to productName
    )
    )
  }

  fun addedProductToBag(
    productId: String,
    variationId: String
  ) {
    val productName = productsService.getProductFromCache(productId)?.name
    analyticsEvent(
        "added_product_to_bag", bundleOf(
        "product_id" to productId,
        "product_name" to productName,
        "variation_id" to variationId
    )
    )
  }

  fun removedProductFromBag(
    productId: String,
    variationId: String
  ) {
    val productName = productsService.getProductFromCache(productId)?.name
    analyticsEvent(
        "removed_product_from_bag", bundleOf(
        "product_id" to productId,
        "product_name" to productName,
        "variation_id" to variationId
    )
    )
  }

  /**
   * Either argument may be null. A non-null id and a non-null handle each send their own event, so
   * passing both logs the event twice and passing neither logs nothing.
   */
  fun viewedShoppableInstagramProduct(
    productId: String?,
    productHandle: String?
  ) {
    if (productId != null) {
      val productName = productsService.getProductFromCache(productId)?.name
      analyticsEvent(
          "viewed_shoppable_instagram_product", bundleOf(
          "product_id" to productId,
          "product_name" to productName
      )
      )
    }

    if (productHandle != null) {
      // The lookup by handle also supplies the id, which goes into the Bundle as null if the
      // handle is not cached.
      val product = productsService.getProductFromCacheByHandle(productHandle)
      val productName = product?.name
      analyticsEvent(
          "viewed_shoppable_instagram_product", bundleOf(
          "product_id" to product?.id,
          "product_name" to productName
      )
      )
    }
  }

  fun openGooglePay() {
    analyticsEvent("open_google_pay", bundleOf())
  }

  fun completeGooglePay(
    amount: BigDecimal,
    currencyCode: String
  ) {
    analyticsEvent(
        "complete_google_pay", bundleOf(
        "value" to amount.toDouble(),
        "currency" to currencyCode
    )
    )
  }

  fun purchasedBasket(
    basket: List<BasketItem>,
    amount: BigDecimal,
    currencyCode: String
  ) {
    // One summary event for the whole basket is followed by one purchased_product event per item,
    // so a three-item order sends four events to each sink.
    analyticsEvent(
        "purchased_basket", bundleOf(
        "value" to amount,
        "currency" to currencyCode
    )
    )

    for (basketItem in basket) {
      val productName = productsService.getProductFromCache(basketItem.productId)?.name
      analyticsEvent(
          "purchased_product", bundleOf(
          "product_id" to basketItem.productId,
          "product_name" to productName,
          "variation_id" to basketItem.variationId
      )
      )
    }
  }

  fun influencedByLoyaltyLion() {
    // Nothing is sent when no customer is stored in preferences.
    vennSharedPreferences.customer?.let { customer ->
      analyticsEvent("influenced_by_loyalty_lion", bundleOf(
          "customer_id" to customer.id,
          "customer_email" to customer.email)
      )
    }
  }

}
