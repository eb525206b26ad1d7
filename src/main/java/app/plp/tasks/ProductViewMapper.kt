/*
 * Builds the ProductState that a product cell displays from one Product. It uses config from
 * VennConfig, the saved payment method from AppSettings, price arithmetic from PriceCalculator and
 * formatting from PriceFormatter. createProductViewState first computes four values: the chosen
 * variation, the grid or list cell key for the orientation, the matching loyalty badges and the
 * price state. It then reads these while filling the flags, tag lists and variation states of the
 * result. toCellTags is the shared matcher that turns the product's split tags into tag states for
 * both the overlay list and the additional list.
 */
package app.plp.tasks

import app.model.StringPair
import app.model.highestBid
import app.pricing.PriceCalculator
import app.preferences.ScreenType
import app.product3.DiscountState
import app.product3.PreOrderState
import app.product3.PriceState
import app.product3.ProductMetaField
import app.product3.ProductOption
import app.product3.ProductState
import app.product3.ProductVariationOption
import app.product3.ProductVariationState
import app.product3.TagState
import app.product3.VariationState
import app.venn.core.AppSettings
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import catalog.calculateDiscountPercentage
import catalog.getProductImages
import classification.isAuctionProduct
import classification.isAuctionsTag
import classification.isOutfit
import dates.DateFormats
import logging.Logger
import plp.ProductCellTagConfigV2
import product.Product
import variants.variationFromFirstNotSoldOutOptions
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency
import java.util.Locale

/**
 * Keeps no mutable state of its own, and paymentMethod is read from vennSharedPreferences on every
 * call, so repeated calls can differ when that preference changes.
 */
class ProductViewMapper(
    private val vennConfig: VennConfig,
    private val priceFormatter: PriceFormatter,
    private val imagePreferenceContext: StringPair,
    private val dateFormats: DateFormats,
    private val currencyHandler: PriceCalculator,
    private val vennSharedPreferences: AppSettings,
) {
    /**
     * The defaults give a portrait PLP cell with an unknown basket variation that shows the first
     * product image.
     */
    fun createProductViewState(
        product: Product,
        isInWishlist: Boolean,
        basketQuantity: VariationState = VariationState.UnknownVariation,
        orientation: ScreenOrientation = ScreenOrientation.PORTRAIT,
        screenOrigin: ScreenType = ScreenType.PLP,
        useLastImage: Boolean = false,
    ): ProductState {
        // Can be null, which later makes isOnSale false; it is also the variation passed to each
        // calculateDiscount and calculateTotal call below.
        val variation = product.variationFromFirstNotSoldOutOptions(vennConfig, vennSharedPreferences.paymentMethod)
        // Portrait reads the grid cell key and every other orientation reads the list cell key;
        // the chosen key later selects the additional cell tags.
        val cellVariant = when (orientation) {
            ScreenOrientation.PORTRAIT -> vennConfig.info.screenConfigurations["productGridCell"]
            else -> vennConfig.info.screenConfigurations["productListCell"]
        } as String?
        val loyaltyBadges = vennConfig.info.loyaltyBadges.filter { b ->
            var match = false
            // Without a saved payment method no badge can match, so the badge list comes out
            // empty.
            vennSharedPreferences.paymentMethod?.let {
                // A badge is kept only when at least one of its product tags is among the
                // product's split tags and at least one of its customer tags is in the payment
                // method's tags; null customer tags never match.
                val productMatch = b.productTags.any{ pt -> product.splitTags().contains(pt) }
                val customerMatch = b.customerTags.any { ct -> it.tags?.contains(ct) == true }
                if (productMatch && customerMatch) {
                    // Logs once for every badge that matches this product.
                    Logger.log("LOYALTY BADGE $b MATCHED")
                    match = true
                }
            }
            match
        }
        // The branches are tried in order, so an auction product that is also an outfit or
        // unavailable still gets an Auction price.
        val price = when {
            product.isAuctionProduct -> PriceState.Auction(
                if (product.isAuctionsTag) {
                    currencyHandler.calculateDiscount(product, variation).let(priceFormatter::formatPrice)
                } else {
                    product.highestBid.orEmpty()
                }
            )

            // Outfits and unavailable products still show a formatted price, but in a None state,
            // so they never get a discount or a sale overlay.
            product.isOutfit(vennConfig) || product.isUnavailableFor(vennConfig.analytics) -> {
                PriceState.None(
                    currencyHandler.calculateDiscount(product, variation).let(priceFormatter::formatPrice)
                )
            }

            else -> {
                val price = currencyHandler.calculateDiscount(product, variation)
                val formattedPrice = priceFormatter.formatPrice(price)
                val totalPrice = currencyHandler.calculateTotal(product, variation)
                // A discount needs a strictly higher total. For example, a price of 80 and a total
                // of 100 give Discounted with 100 formatted as the original price and
                // calculateDiscountPercentage(80, 100); equal amounts give NoDiscount.
                val discount = if (totalPrice > price) {
                    DiscountState.Discounted(
                        originalPrice = priceFormatter.formatPrice(totalPrice),
                        percentage = calculateDiscountPercentage(price, totalPrice),
                    )
                } else {
                    DiscountState.NoDiscount
                }

                PriceState.OriginalPrice(formattedPrice, discount)
            }
        }
        // isLowStock is always false here. isNew is a case-sensitive contains check of
        // newInCornerTag against product.tags, and it is false when no such tag is configured.
        return ProductState(
            id = product.id,
            isAuction = product.isAuctionProduct,
            isOnSale = variation?.isDiscounted() ?: false,
            isOutOfStock = product.isUnavailableFor(vennConfig.analytics),
            isLowStock = false,
            isNew = vennConfig.info.newInCornerTag?.let { product.tags.contains(it, ignoreCase = false) }
                ?: false,
            hasSubscriptionOptions = product.variations.any { it.sellingPlans.isNotEmpty() },
            isInWishlist = isInWishlist,

            brandName = product.vendor.uppercase(Locale.UK),
            // Upper-cases the first character when it is lower case, preferring its title-case form
            productName = product.name.let { name ->
                if (name.isNotEmpty() && name[0].isLowerCase()) {
                    buildString {
                        // The title-case and upper-case forms differ for some digraph letters, and
                        // the title-case form is the one wanted at the start of a name.
                        val titleChar = name[0].titlecaseChar()
                        if (titleChar != name[0].uppercaseChar()) {
                            append(titleChar)
                        } else {
                            // Upper-casing a one-character string can lengthen it: 'ß' has the
                            // same title and upper char, so this branch runs and "ßx" becomes
                            // "SSx".
                            append(name.substring(0, 1).uppercase(Locale.UK))
                        }
                        append(name.substring(1))
                    }
                } else {
                    name
                }
            },
            currentPrice = price,
            paginationCursor = product.shopifyCursor,
            imageUrl = product.getProductImages(imagePreferenceContext, screenOrigin, vennConfig).let {
                // With no images the result is null, which orEmpty turns into an empty URL.
                if (useLastImage) {
                    it.lastOrNull()?.url
                } else {
                    it.firstOrNull()?.url
                }
            }.orEmpty(),
            productUrl = product.productUrl,
            imageOverlayTags = buildList {
                // Overlay order is auction, then sale, then out of stock, then matches from the
                // product's own tags. A missing theme leaves cellTags empty and adds nothing, and
                // only the first config of each type is used.
                val productListTheme = vennConfig.theme2.productListTheme
                val cellTags = productListTheme?.cellTags.orEmpty()

                if (product.isAuctionProduct) {
                    cellTags.find { it.type.equals("auction", ignoreCase = true) }?.let {
                        add(TagState(it.type, it.title, it.labelStyle))
                    }
                }
                // Only a discounted OriginalPrice earns the sale overlay, so auction, outfit and
                // unavailable prices never show it.
                if (price is PriceState.OriginalPrice && price.discountState is DiscountState.Discounted) {
                    cellTags.find { it.type.equals("sale", ignoreCase = true) }?.let {
                        add(TagState(it.type, it.title, it.labelStyle))
                    }
                }
                if (product.isUnavailableFor(vennConfig.analytics)) {
                    cellTags.find { it.type.equals("outofstock", ignoreCase = true) }?.let {
                        add(TagState(it.type, it.title, it.labelStyle))
                    }
                }

                // These matches are appended after the status tags and are not de-duplicated
                // against them.
                addAll(
                    product.splitTags().toCellTags(cellTags)
                )
            },
            additionalTags = product.splitTags().toCellTags(
                when (orientation) {
                    // A cell key missing from the grid or list config yields no additional tags.
                    ScreenOrientation.PORTRAIT -> vennConfig.analytics.cellConfig.gridCells[cellVariant]?.additionalCellTags
                    else -> vennConfig.analytics.cellConfig.listCells[cellVariant]?.additionalCellTags
                } ?: emptyList()
            ),

            basketQuantity = basketQuantity,
            handle = product.extractHandle(),
            options = product.options.map {
                // A non-empty hexCodes list is the only thing that makes an option a colour
                // swatch.
                if (it.hexCodes.isNotEmpty()) {
                    ProductOption.Color(
                        name = it.name,
                        values = it.values,
                        hexCodes = it.hexCodes
                    )
                } else {
                    ProductOption.Other(
                        name = it.name,
                        values = it.values
                    )
                }
            },
            variations = product.variations.mapNotNull {
                // A variation whose mapping throws IllegalArgumentException or ParseException is
                // dropped, not the whole product. Other exceptions still propagate.
                try {
                    // A variation is in stock when its quantity is above zero. Only option1 to
                    // option3 pairs whose name and value are both non-blank become options.
                    ProductVariationState(
                        variationId = it.variationId,
                        name = it.variationName,
                        inStock = it.quantity > 0,
                        quantity = it.quantity,
                        options = listOf(it.option1, it.option2, it.option3).mapNotNull { option ->
                            option?.let { (name, value) ->
                                if (!name.isNullOrBlank() && !value.isNullOrBlank()) {
                                    ProductVariationOption(
                                        name = name,
                                        value = value
                                    )
                                } else {
                                    null
                                }
                            }
                        },
                        preOrderState = if (it.isPreOrder && !it.preOrderDate.isNullOrBlank()) {
                            // The stored pre-order date is parsed with inputDateFormat and
                            // re-printed with outputDateFormat.
                            PreOrderState.Supported(
                                dateFormats.outputDateFormat.format(
                                    dateFormats.inputDateFormat.parse(it.preOrderDate)
                                )
                            )
                        } else {
                            // Used when the variation is not a pre-order or has a null or blank
                            // date.
                            PreOrderState.Unsupported
                        },
                        sellingPlans = it.sellingPlans,
                        selectedSellingPlan = it.sellingPlans.firstOrNull(),
                        price = it.price
                    )
                } catch (e: IllegalArgumentException) {
                    null
                } catch (e: ParseException) {
                    null
                }
            },
            metaFields = product.metaFields?.map {
                // A null metaFields list maps to an empty list.
                ProductMetaField(
                    key = it.key,
                    value = it.value,
                )
            }.orEmpty(),
            relatedProductIds = product.relatedProducts,
            loyaltyBadges = loyaltyBadges,
            isPreview = product.matchesTag(vennConfig.analytics),

            bidIncrement = product.takeIf { it.isAuctionProduct }
                ?.splitTags()
                ?.find { it.startsWith("auction_increment_") }
                ?.let { BigDecimal(it.removePrefix("auction_increment_")) },
            product = product,
            note = (basketQuantity as? VariationState.Known)?.note,

            cheapestSellingPlan = product.cheapestSellingPlan,
            cheapestPrice = product.cheapestSellingPlan?.price?.amount?.let { amount ->
                val currencyCode = product.cheapestSellingPlan?.price?.currencyCode
                // Formats the cheapest selling plan's amount in the app locale but in the plan's
                // own currency; the amount goes through toString into BigDecimal before
                // formatting.
                val currencyInstance = NumberFormat.getCurrencyInstance(priceFormatter.localeProvider.getLocale())
                (currencyInstance as DecimalFormat).apply {
                    currency = Currency.getInstance(currencyCode)
                    // Equal minimum and maximum fix the digit count, so with 2 places an amount of
                    // 5 prints as 5.00.
                    minimumFractionDigits = priceFormatter.config.info.priceDecimalPlaces
                    maximumFractionDigits = priceFormatter.config.info.priceDecimalPlaces
                    // The symbols are replaced so the currency can be shown in one of two styles.
                    // currencyISO style puts the ISO code followed by a space, such as "GBP ",
                    // where the locale pattern places the symbol; any other style uses
                    // Currency.symbol for the default locale.
                    decimalFormatSymbols = DecimalFormatSymbols(priceFormatter.localeProvider.getLocale()).apply {
                        currencySymbol = when {
                            priceFormatter.config.info.currencyStyle == "currencyISO" -> {
                                "${Currency.getInstance(currencyCode).currencyCode} "
                            }
                            else -> {
                                Currency.getInstance(currencyCode).symbol
                            }
                        }
                    }
                }.format(BigDecimal(amount.toString()))
            }.orEmpty(),
            isSubscriptionOnly = product.splitTags().any { it == "subscription-only" },
        )
    }

    /**
     * Walks the tag strings in order and, for each one, keeps the first config whose tag field
     * contains that string, ignoring case. Because the check is config-contains-product-tag, a
     * product tag "sale" also matches a config tag "flash-sale". Unmatched strings are skipped,
     * and repeated matches are kept.
     */
    private fun List<String>.toCellTags(cellTags: List<ProductCellTagConfigV2>) = fold(ArrayList<TagState>()) { acc, s ->
        cellTags.find { it.tag?.contains(s, ignoreCase = true) == true }?.let {
            // Unlike the status overlays above, these tag states also carry the config's image.
            acc += TagState(it.type, it.title, it.labelStyle, it.image)
        }
        acc
    }
}
