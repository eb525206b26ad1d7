package app.basket

import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.basket4.BasketItem
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.cells.CellLayout
import app.util.DimensionUtils
import app.image.loadImage
import app.net.body.ProductHelpers
import app.plp.tasks.ProductViewMapper
import app.preferences.ScreenType
import app.product3.VariationState
import app.storeinfo.ProductCellOptions
import app.text.SpanHelpers
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.ui.basket.BasketItemView
import com.dorravex.ui.basket.BasketItemViewV2

/**
 * Builds basket rows in one of three layouts: product card, V2 or V1. The layout is chosen from
 * config when a holder is created, so every row shares it.
 */
class BasketItemAdapter(
    val appConfig: VennConfig,
    val productCellFactory: ProductCardFactory,
    val productMapper: ProductViewMapper,
    val interactionListener: CardInteractionListener
) : RecyclerView.Adapter<BasketItemViewHolder>() {
    /**
     * Assigning a new list does not refresh rows by itself; a notify call on the adapter has to
     * follow.
     */
    var basketItems: List<BasketItem> = listOf()

    override fun getItemCount(): Int = this.basketItems.size

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
        val basketItem = basketItems[position]
        // The final row hides its divider, so the list has no separator below the last item.
        val isLastItem = position == this.basketItems.size - 1

        when (val v = holder.state) {
            is BasketItemViewHolder.ViewState.V1 -> {
                v.view.findViewById<BasketItemView>(R.id.basketItemView).apply {
                    setBasketItem(basketItem)
                    // Bookmark views are only touched when bookmarks are on. A style other than
                    // "text" or "icon" shows neither view.
                    if (vennConfig.info.basketBookmarks) {
                        when (vennConfig.info.basketBookmarkStyle) {
                            "text" -> {
                                ProductHelpers.setVisible(binding.bookmarkTextView, vennConfig.info.basketBookmarks)
                                binding.bookmarkTextView.setOnClickListener { onBookmarkClicked(basketItem) }
                            }
                            "icon" -> {
                                binding.bookmarkView.setProductId(basketItem.product.id)
                                ProductHelpers.setVisible(binding.bookmarkView, vennConfig.info.basketBookmarks)
                            }
                        }
                    }
                    binding.subtitleTextView.text = basketItem.product.title
                    val product = basketItem.product
                    val variant = basketItem.variant
                    binding.clickableLayout.setOnClickListener { openProduct(product) }
                    // Both colour getters may return null; then the text colour is left as it is.
                    binding.priceTextView.text = localFormat.format(currencyHandler.priceFor(product, variant))
                    // Sale and regular prices may use different configured colours
                    if (variant.isOnSale) {
                        priceColorUtils.salePriceColor()?.let { binding.priceTextView.setTextColor(it) }
                    } else {
                        priceColorUtils.regularPriceColor()?.let { binding.priceTextView.setTextColor(it) }
                    }
                    binding.variationTextView.text = variant.variationName
                    // Only the first cart image is used. If the product has no images, the image
                    // view is not loaded.
                    DimensionUtils.productImages(product, imagePreferenceContext, ScreenType.CART, vennConfig, false)
                        .getOrNull(0)?.let {
                            binding.imageView.loadImage(it.url, vennConfig.info.productAspectRatio, 400)
                        }
                    binding.dividerView.isVisible = !isLastItem
                    binding.quantityView.setupForProduct(product)
                    binding.quantityView.setMaxQuantity(variant.availableQuantity)
                    binding.quantityView.setQuantity(basketItem.quantity)
                    // The low-stock label shows once the basket holds all available units, e.g. 3
                    // in the basket with 3 available.
                    binding.lowInStockTextView.isVisible = basketItem.quantity >= variant.availableQuantity
                    // Each bind replaces the listener, so a recycled view writes changes to its
                    // current product and variant.
                    binding.quantityView.setListener(QuantityChangeHandler(this, product, variant))
                }
            }
            is BasketItemViewHolder.ViewState.V2 -> {
                v.view.findViewById<BasketItemViewV2>(R.id.basketItemView).apply {
                    setBasketItem(basketItem)
                    bookmarkView.setProductId(basketItem.product.id)
                    val product = basketItem.product
                    val variant = basketItem.variant
                    // Products with several variations show the variation name before the title
                    subtitleTextView.text = if (product.variations.size > 1) {
                        variant.variationName + " - " + product.title
                    } else {
                        product.title
                    }
                    clickableLayout.setOnClickListener { openProduct(product) }
                    val price = localFormat.format(currencyHandler.priceFor(product, variant))
                    priceTextView.text = price
                    // Both price views get the same text; the visibility rules below decide which
                    // one shows.
                    salePriceTextView.text = price
                    productVariationButton.setTitle(variant.variationName)
                    DimensionUtils.productImages(product, imagePreferenceContext, ScreenType.CART, vennConfig, false)
                        .getOrNull(0)?.let {
                            imageView.loadImage(it.url, vennConfig.info.productAspectRatio, 400)
                        }
                    dividerView.isVisible = !isLastItem
                    quantityView.setupForProduct(product)
                    quantityView.setMaxQuantity(variant.availableQuantity)
                    quantityView.setQuantity(basketItem.quantity)
                    lowInStockTextView.isVisible = basketItem.quantity >= variant.availableQuantity
                    quantityView.setListener(BasketItemV2QuantityChangeHandler(this, product, variant))
                    // INVISIBLE rather than GONE keeps the regular price's space while the sale
                    // price is shown.
                    priceTextView.visibility = if (variant.isOnSale) View.INVISIBLE else View.VISIBLE
                    salePriceTextView.isVisible = variant.isOnSale
                    originalPriceTextView.isVisible = variant.isOnSale
                    discountAmountTextView.isVisible = variant.isOnSale
                    if (variant.isOnSale) {
                        originalPriceTextView.text =
                            localFormat.format(currencyHandler.originalPriceFor(product, variant))
                        // The discount label is only filled in when percentage-off display is
                        // enabled.
                        if (vennConfig.theme2.basketDisplayPercentageOff) {
                            currencyHandler.originalPriceFor(product, variant)
                            val discountCalculated = DimensionUtils.percentageOff(
                                currencyHandler.priceFor(product, variant),
                                currencyHandler.originalPriceFor(product, variant)
                            )
                            val string = context.getString(R.string.percentage_off, discountCalculated)
                            val discountText = SpannableString(string)
                            SpanHelpers.styleSpannable(discountText, string)
                            discountAmountTextView.text = discountText
                        }
                    }
                    // Layouts without a vendor view skip this.
                    vendorTextView?.text = product.vendor
                }
            }
            is BasketItemViewHolder.ViewState.PLP -> {
                // The card shows the item's exact variation, quantity, note and selling plan
                // rather than a default choice.
                v.view.apply {
                    bindCard(
                        v.mapper.createProductViewState(
                            basketItem.product,
                            basketItem.isInWishlist,
                            VariationState.KnownVariation(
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
     * viewType is ignored: config alone picks the state, and a card layout takes precedence over
     * V2, which takes precedence over V1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {
        // Any cell style other than "standard" also selects the V2 layout.
        val newBasket = appConfig.info.basketV2 ||
                appConfig.info.basketCellStyle != "standard"

        // A configured cell layout renders basket items as product cards
        val layout = CellLayout.values().find {
            // The layout is matched on the exact enum name. A missing or unknown name gives null,
            // which falls back to V2 or V1.
            it.name == appConfig.info.screenConfigurations["basketListCell"]
        }
        val plpConfig: BasketItemViewHolder.ViewState =
            if (layout != null) {
                val basketItemCard = productCellFactory.createCardView(
                    parent.context,
                    2,
                    layout,
                    appConfig.theme2.dorsaTorTheme?.basketConfig?.productCell?.options?.let {
                        // Each option left unset in config defaults to false. With no options
                        // block at all, every option is false.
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
                    ProductHelpers.inflateView(parent, R.layout.view_holder_basket_item_v2)
                BasketItemViewHolder.ViewState.V2(inflater)
            } else {
                val inflater = ProductHelpers.inflateView(parent, R.layout.view_holder_basket_item)
                BasketItemViewHolder.ViewState.V1(inflater)
            }

        val holder = BasketItemViewHolder(plpConfig)

        return holder
    }
}
