/*
 * Shows one product in the basket as a row. Construction inflates the layout, injects dependencies
 * from the activity component and applies fixed layout settings from `vennConfig`. `bind` then
 * fills the row from a `ProductBasketItem`: name, price and sale colour, variation, first image,
 * divider, stock warning and quantity selector. `bind` also wires clicks to `router` and
 * `bookmarkRepository`, and wires quantity changes to `basketRepository`. Injection has to finish
 * before any config is read, so `init` must run it first.
 */
package com.dorravex.android.ui.basket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.dorravex.android.R
import com.dorravex.android.application.CurrencySelectedService
import com.dorravex.android.application.LocalFormat
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.BookmarkRepository
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.ui.ImagePreferenceContext
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.logic.getDisplayName
import com.dorravex.android.ui.common.logic.isOnSale
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setAspectRatioScaleType
import com.dorravex.android.ui.common.util.PriceColorUtils
import com.dorravex.android.ui.common.util.setHeightMultiplier
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.module.util.loadUrl
import kotlinx.android.synthetic.main.view_basket_item.view.*
import java.math.BigDecimal
import javax.inject.Inject

@Suppress("TooManyFunctions", "DEPRECATION")
class BasketItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var bookmarkRepository: BookmarkRepository

    @Inject
    lateinit var basketRepository: BasketRepository

    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var typefaces: Typefaces

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var localFormat: LocalFormat

    @Inject
    lateinit var currencySelectedService: CurrencySelectedService

    @Inject
    lateinit var priceColorUtils: PriceColorUtils

    lateinit var basketItem: ProductBasketItem

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_basket_item, this)
        // Injection has to come before the `vennConfig` reads below. If `getActivityComponent()`
        // returns null, the lateinit fields stay unset and the next line throws
        // `UninitializedPropertyAccessException`.
        getActivityComponent()?.inject(this)

        // Set the height of the view dynamically
        clickableLayout.setHeightMultiplier(imageView.id, vennConfig.infoConfig.heightMultiplier)

        // Apply the configured product image aspect ratio, if any
        vennConfig.infoConfig.productAspectRatio?.let {
            imageView.setAspectRatioScaleType(it)
        }

        // This only hides the selector, once, at construction. `bind` still configures it on every
        // call.
        if (vennConfig.infoConfig.isDropStore) {
            quantityView.visibility = View.GONE
        }
    }

    /**
     * Each call replaces the stored item and every click and quantity listener, so a recycled row
     * acts only on the item it was last bound to.
     */
    fun bind(basketItem: ProductBasketItem, isLastItem: Boolean) {
        this.basketItem = basketItem

        if (vennConfig.infoConfig.basketBookmarks) {
            // A style other than "icon" or "text" leaves both bookmark controls as they are.
            when (vennConfig.infoConfig.basketBookmarkStyle) {
                "icon" -> {
                    bookmarkView.setProductId(basketItem.product.id)
                    bookmarkView.visibleOrGone(vennConfig.infoConfig.basketBookmarks)
                }

                "text" -> {
                    addToWishlistTextView.visibleOrGone(vennConfig.infoConfig.basketBookmarks)
                    addToWishlistTextView.setOnClickListener {
                        // Always adds a bookmark, never removes one. The toast uses the injected
                        // activity as its context.
                        bookmarkRepository.setBookmark(true, basketItem.product.id, null)
                        Toast.makeText(
                            baseActivity,
                            R.string.added_to_wishlist,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
        }

        val product = basketItem.product
        val variation = basketItem.variation

        subtitleTextView.text = product.getDisplayName(vennConfig)

        clickableLayout.setOnClickListener { router.goToProduct(product.id) }

        // The price for the currently selected currency goes through `BigDecimal` before locale
        // formatting.
        priceTextView.text = localFormat.formatCurrency(BigDecimal(variation.getPrice(currencySelectedService)))
        // Inside `run`, both colour names resolve on `priceColorUtils`. If the chosen colour is
        // null, the text keeps whatever colour it already had.
        priceColorUtils.run { if (variation.isOnSale()) salePriceColor else priceColor }?.let { priceTextView.setTextColor(it) }

        variationTextView.text = variation.variationName

        // Only the first preferred image is loaded. With no images, the image view is cleared.
        val image = product.getImagesWithAltTextPreference(imagePreferenceContext).getOrNull(0)
        if (image != null) {
            imageView.loadUrl(image.url, 400)
        } else {
            imageView.setImageDrawable(null)
        }

        // The last row in the list has no divider below it.
        dividerView.visibility = if (isLastItem) View.GONE else View.VISIBLE

        quantityView.setupForProduct(product)
        // The variation's stock quantity is the selector's upper limit.
        quantityView.setMaxQuantity(variation.quantity)
        quantityView.setQuantity(basketItem.quantity)

        // The flag is true once the basket holds all available stock. For example, 3 in the basket
        // with stock 3 shows the warning, while 2 with stock 3 hides it.
        val isLowInStock = basketItem.quantity >= variation.quantity

        lowInStockTextView.visibility = if (isLowInStock) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Every change from the selector writes the new quantity to the basket, keyed by product
        // id and variation id.
        quantityView.setListener { quantity ->
            basketRepository.setQuantityInBasket(product.id, variation.variationId, quantity)
        }
    }
}
