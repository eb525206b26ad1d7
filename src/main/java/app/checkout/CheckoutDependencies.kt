/*
 * Gathers the collaborators a checkout needs into one holder, with the wishlist repository
 * imported under another name. Its only method passes a discount code to the settings'
 * setCurrencyCode, so the value is stored there.
 */
package app.checkout

import app.venn.core.WishlistRepository as BasketVariantHandler
import app.core.AppConfig
import app.venn.core.AppSettings
import app.venn.core.PriceFormatter
import app.plp.tasks.ProductViewMapper
import app.pricing.PriceCalculator

class CheckoutDependencies(
    val bookmarksRepository: BasketVariantHandler,
    val currencyHandler: PriceCalculator,
    val analytics: PriceFormatter?,
    val productMapper: ProductViewMapper,
    val vennConfig: AppConfig,
    val vennSharedPreferences: AppSettings,
) {
    /** Keeps the applied discount code for the checkout; null forgets it. */
    fun saveDiscountCode(code: String?) = vennSharedPreferences.setCurrencyCode(code)
}
