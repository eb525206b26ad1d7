/*
 * Binds a list of basket items to one of three row layouts in a RecyclerView. onCreateViewHolder
 * picks the layout from the app config and wraps it in a BasketItemViewHolder.ViewState. The order
 * of checks is a product card when the basketListCell screen configuration matches a CellLayout
 * key, then the V2 row when basketV2 is set or the cell style isn't "standard", then the V1 row.
 * onBindViewHolder switches on that state and fills the views from basketItems at the given
 * position. Quantity edits in V1 and V2 rows go through handler objects that call the basket
 * repository's addVariant.
 */
package app.basket

import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.basket4.ProductBasketItem as BasketItem
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import config.ScreenConfigKey as CellLayout
import app.ui.extensions.inflate
import app.ui.util.loadImage
import app.product.card.ViewUtils
import catalog.calculateDiscountPercentage
import catalog.getProductImages
import app.plp.tasks.ProductViewMapper
import app.preferences.ScreenType
import app.product3.VariationState
import app.storeinfo.ProductCellOptions
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.ui.basket.BasketItemView
import com.dorravex.ui.basket.BasketItemViewV2

/**
 * appConfig alone decides the layout. productCellFactory, productMapper and interactionListener
 * are used only for the product-card layout.
 */
class BasketItemAdapter(
    val appConfig: VennConfig,
    val productCellFactory: ProductCardFactory,
    val productMapper: ProductViewMapper,
    val interactionListener: CardInteractionListener
) : RecyclerView.Adapter<BasketItemViewHolder>() {
    /**
     * getItemCount and binding read this list directly. Assigning a new list does not refresh the
     * rows by itself.
     */
    var basketItems: List<BasketItem> = listOf()

    override fun getItemCount(): Int = this.basketItems.size

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
        val basketItem = basketItems[position]
        // Marks the final row so its divider can be hidden. For example, with 3 items only
        // position 2 counts as last.
        val isLastItem = position == this.basketItems.size - 1

        // The state was fixed when the holder was created, so each branch only fills content into
        // an already chosen layout.
        when (val v = holder.state) {
            is BasketItemViewHolder.ViewState.V1 -> {
                v.view.findViewById<BasketItemView>(R.id.basketItemView).apply {
                    this.basketItem = basketItem
                    // Bookmark controls are set up only when bookmarks are on. A style other than
                    // "text" or "icon" matches neither branch and leaves both controls as
                    // inflated.
                    if (vennConfig.info.basketBookmarks) {
                        when (vennConfig.info.basketBookmarkStyle) {
                            "text" -> {
                                ViewUtils.setVisible(binding.addToWishlistTextView, vennConfig.info.basketBookmarks)
                                binding.addToWishlistTextView.setOnClickListener { onBookmarkClicked(basketItem) }
                            }
                            "icon" -> {
                                binding.bookmarkView.setProductId(basketItem.product.id)
                                ViewUtils.setVisible(binding.bookmarkView, vennConfig.info.basketBookmarks)
                            }
                        }
                    }
                    binding.subtitleTextView.text = basketItem.product.name
                    val product = basketItem.product
                    val variant = basketItem.variant
                    binding.clickableLayout.setOnClickListener { router.showOption(product.id) }
                    // The shown price is calculateDiscount's result for this product and variant,
                    // formatted for the locale.
                    binding.priceTextView.text = localFormat.formatPrice(currencyHandler.calculateDiscount(product, variant))
                    // Sale and regular prices may use different configured colours
                    if (variant.isDiscounted()) {
                        priceColorUtils.priceOnSaleColorValue?.let { binding.priceTextView.setTextColor(it) }
                    } else {
                        priceColorUtils.priceColorValue?.let { binding.priceTextView.setTextColor(it) }
                    }
                    binding.variationTextView.text = variant.variationName
                    // Only the first cart image is used. If the product has no images, the image
                    // view is cleared.
                    binding.imageView.loadImage(product.getProductImages(imagePreferenceContext, ScreenType.CART, vennConfig, false)
                        .getOrNull(0)?.url, vennConfig.info.productAspectRatio, 400)
                    // Clearing and restoring visibility on every bind matters because rows are
                    // recycled and a view that was once last may later sit in the middle.
                    binding.dividerView.isVisible = !isLastItem
                    binding.quantityView.setupForProduct(product)
                    binding.quantityView.setMaxQuantity(variant.quantity)
                    binding.quantityView.setQuantity(basketItem.quantity)
                    // The low-stock label shows once the basket quantity reaches the variant's
                    // quantity, which is also the picker's maximum. For example, 5 of 5 shows it,
                    // while 4 of 5 hides it.
                    binding.lowInStockTextView.isVisible = basketItem.quantity >= variant.quantity
                    // A new handler is attached on each bind, so edits are reported for the item
                    // now shown in this recycled view.
                    binding.quantityView.listener = QuantityChangeHandler(this, product, variant)
                }
            }
            is BasketItemViewHolder.ViewState.V2 -> {
                v.view.findViewById<BasketItemViewV2>(R.id.basketItemView).apply {
                    this.basketItem = basketItem
                    bookmarkView.setProductId(basketItem.product.id)
                    val product = basketItem.product
                    val variant = basketItem.variant
                    // Products with several variations show the variation name before the title
                    subtitleTextView.text = if (product.variations.size > 1) {
                        // For example, a variation named Red on a product named Shirt gives "Red -
                        // Shirt".
                        variant.variationName + " - " + product.name
                    } else {
                        product.name
                    }
                    clickableLayout.setOnClickListener { router.showOption(product.id) }
                    val price = localFormat.formatPrice(currencyHandler.calculateDiscount(product, variant))
                    priceTextView.text = price
                    // Both price views get the same discounted figure. The visibility lines below
                    // decide which one the user sees.
                    salePriceTextView.text = price
                    productVariationButton.setTitle(variant.variationName)
                    imageView.loadImage(product.getProductImages(imagePreferenceContext, ScreenType.CART, vennConfig, false)
                        .getOrNull(0)?.url, vennConfig.info.productAspectRatio, 400)
                    dividerView.isVisible = !isLastItem
                    quantityView.setupForProduct(product)
                    quantityView.setMaxQuantity(variant.quantity)
                    quantityView.setQuantity(basketItem.quantity)
                    lowInStockTextView.isVisible = basketItem.quantity >= variant.quantity
                    quantityView.listener = BasketItemV2QuantityChangeHandler(this, product, variant)
                    // INVISIBLE rather than GONE keeps the regular price's space in the layout
                    // while the sale price shows.
                    priceTextView.visibility = if (variant.isDiscounted()) View.INVISIBLE else View.VISIBLE
                    salePriceTextView.isVisible = variant.isDiscounted()
                    originalPriceTextView.isVisible = variant.isDiscounted()
                    discountAmountTextView.isVisible = variant.isDiscounted()
                    if (variant.isDiscounted()) {
                        // The original price comes from calculateTotal, while the price shown
                        // above comes from calculateDiscount.
                        originalPriceTextView.text =
                            localFormat.formatPrice(currencyHandler.calculateTotal(product, variant))
                        if (vennConfig.theme2.basketDisplayPercentageOff) {
                            currencyHandler.calculateTotal(product, variant)
                            // The percentage is derived from the discounted figure against the
                            // total.
                            val discountCalculated = calculateDiscountPercentage(
                                currencyHandler.calculateDiscount(product, variant),
                                currencyHandler.calculateTotal(product, variant)
                            )
                            val string = context.getString(R.string.percentage_off, discountCalculated)
                            // The label's styling helper (SpanHelpers.styleSpannable) stands
                            // nowhere in the tree, so the label shows unstyled.
                            val discountText = SpannableString(string)
                            discountAmountTextView.text = discountText
                        }
                    }
                    // The brand view may be absent from this layout, and the safe call then skips
                    // it.
                    brandTextView?.text = product.vendor
                }
            }
            is BasketItemViewHolder.ViewState.PLP -> {
                // The card is rebuilt from a mapped view state that carries the basket's quantity,
                // variation id and name, note and selling plan as a known variation.
                v.view.apply {
                    bindCard(
                        v.mapper.createProductViewState(
                            basketItem.product,
                            basketItem.isInWishlist,
                            VariationState.Known(
                                basketItem.quantity,
                                basketItem.variationId,
                                basketItem.variant.variationName,
                                basketItem.note,
                                basketItem.sellingPlanId
                            )
                        ),
                        v.interactionListener
                    )
                }
            }
        }
    }


    /**
     * viewType is not read. The choice depends only on appConfig, so every holder gets the same
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {
        // For example, basketV2 false with a cell style of "compact" still selects the V2 row.
        val newBasket = appConfig.info.basketV2 ||
                appConfig.info.basketCellStyle != "standard"

        // A configured cell layout renders basket items as product cards
        val layout = CellLayout.values().find {
            // The layout is matched on the cell's exact key. A missing or unknown key gives null,
            // which falls back to V2 or V1.
            it.key == appConfig.info.screenConfigurations["basketListCell"]
        }
        val plpConfig: BasketItemViewHolder.ViewState =
            if (layout != null) {
                // The card is built with 2 as its second argument and the style of the matched
                // layout.
                val basketItemCard = productCellFactory.createCardView(
                    parent.context,
                    2,
                    layout.style,
                    appConfig.theme2.dorsaTorTheme?.basketConfig?.productCell?.options?.let {
                        // Each option left unset in the theme's basket product-cell config becomes
                        // false. If any part of that config path is null, the fallback below sets
                        // all four options to false.
                        ProductCellOptions(
                            it.isAddToBasketEnabled ?: false,
                            it.isQuantityPickerEnabled ?: false,
                            it.isAddToWishlistEnabled ?: false,
                            it.isTagsEnabled ?: false
                        )
                    }
                    ?: ProductCellOptions(
                        isAddToBasketEnabled = false,
                        isQuantityPickerEnabled = false,
                        isAddToWishlistEnabled = false,
                        isTagsEnabled = false
                    )
                ).let {
                    BasketItemViewHolder.ViewState.PLP(
                        interactionListener,
                        productMapper,
                        it
                    )
                }
                basketItemCard
            } else if (newBasket) {
                val inflater =
                    parent.inflate(R.layout.view_holder_basket_item_v2)
                BasketItemViewHolder.ViewState.V2(inflater)
            } else {
                val inflater = parent.inflate(R.layout.view_holder_basket_item)
                BasketItemViewHolder.ViewState.V1(inflater)
            }

        // The holder takes its root view from the state, so the state and the view always agree.
        val holder = BasketItemViewHolder(plpConfig)

        return holder
    }
}
