/*
 * Turns a ready product view state into the page state for the product detail page. map reloads
 * the product from ProductRepository, then uses it and the AppConfig to derive a numeric page
 * type. It keeps the configured modules whose visibility, page-type and tag conditions pass,
 * decides whether the outfit picker shows, and chooses sticky call-to-action themes. The mapper
 * keeps no mutable state between calls.
 */
package presentation.pdp

import catalog.isGiftCard
import classification.isOutfit
import catalog.isPublicAuction
import com.dorravex.model.config.ProductConditionType
import core.AppConfig
import app.venn.core.ReactiveSources
import kotlinx.coroutines.rx2.awaitFirstOrNull
import kotlinx.coroutines.withContext
import pages.pageTypeKey
import products.ProductRepository
import presentation.product.state.ViewState
import theme.BorderStyle
import theme.LabelAlignment
import theme.LabelTheme
import theme.Padding
import theme.TextStyle2

internal class PDPStateMapper(
    private val vennConfig: AppConfig,
    private val productService: ProductRepository,
    private val dispatcherProvider: ReactiveSources
) {

    /**
     * Returns PageState.Empty when the product lookup yields nothing; otherwise it returns
     * PageState.Ready.
     */
    suspend fun map(state: ViewState.Ready): PageState {
        // Runs the lookup in the stateStream context and takes only the first emitted product, so
        // later updates to that product are not seen by this call.
        val product = withContext(dispatcherProvider.stateStream) {
            // awaitFirstOrNull gives null when the stream completes without emitting, which leads
            // to the Empty return.
            productService.observeProduct(state.product.id).awaitFirstOrNull()
        } ?: return PageState.Empty

        val outfit = product.isOutfit(vennConfig)
        // Page type codes; module configs refer to them through pageTypeKey
        val pageType = when {
            // The first matching branch wins, so the order sets the priority. For example, a
            // public auction tagged madeToOrder gets 1, not 4.
            product.isPublicAuction() -> 1
            product.isGiftCard() -> 2
            // madeToOrder is checked before matchesTag, so a product matching both gets 4 rather
            // than 3.
            product.splitTags().any { it == "madeToOrder" } -> 4
            product.matchesTag(vennConfig.analytics) -> 3
            product.splitTags().any { it == "griptape-offer" } -> 5
            // The three drop-store codes apply only when isDropStore is set. A drop product with
            // an available variation gets 6 even if it is also tagged closed or upcoming.
            vennConfig.info.isDropStore && product.firstAvailableVariation() != null -> 6
            vennConfig.info.isDropStore && product.splitTags().any { it == "closed" } -> 7
            vennConfig.info.isDropStore && product.splitTags().any { it == "upcoming" } -> 8
            else -> 9
        }

        // Modules keep the order in which vennConfig.modules lists them.
        val modules = buildList {
            vennConfig.modules.forEach { moduleConfig ->
                val visibilityConditionMet = when(moduleConfig.visibilityCondition) {
                    "outOfStockVariation" -> product.variations.any { it.quantity == 0}
                    "outOfStock" -> product.isUnavailableFor(vennConfig.analytics)
                    "inStock" -> !product.isUnavailableFor(vennConfig.analytics)
                    "relatedProductsRequired" -> product.relatedProducts.isNotEmpty()
                    "relatedCategoryRequired" -> product.relatedCategory != null
                    // A missing condition and any unrecognised condition string both count as met.
                    null -> true
                    else -> true
                }
                val pageTypeMatches = when {
                    // A null or empty pageType list means the module may appear on every page
                    // type.
                    moduleConfig.pageType.isNullOrEmpty() -> true
                    // Otherwise the list must contain the key for the code computed above, e.g.
                    // pageTypeKey(2) for a gift card.
                    moduleConfig.pageType?.any { it == pageTypeKey(pageType) } == true -> true
                    else -> false
                }

                // all on an empty list is true, so a module with no product conditions passes this
                // check.
                val productConditionsMet = moduleConfig.productConditions.all { condition ->
                    when (condition.type) {
                        // Only TAG conditions can reject a module; the product's split tags must
                        // contain the exact value.
                        ProductConditionType.TAG -> product.splitTags().contains(condition.value)
                        ProductConditionType.CustomerTag,
                        ProductConditionType.displayIfContainsMetafieldKey,
                        ProductConditionType.Unknown -> true
                    }
                }

                // A module is added only when all three checks pass; return@forEach skips to the
                // next config.
                if (!visibilityConditionMet || !pageTypeMatches || !productConditionsMet) {
                    return@forEach
                }

                val moduleState: PageState.ModuleState = PageState.ModuleState(
                    moduleType = moduleConfig.moduleType,
                    moduleConfig = moduleConfig
                )
                this.add(moduleState)
            }
        }

        val outfitState = when {
            // The picker carries the reloaded product, not state.product.
            outfit -> PageState.OutfitPickerState.Show(product)
            else -> PageState.OutfitPickerState.Hidden
        }

        val productPageTheme = vennConfig.theme2.productPageTheme
        val stickyCTAS = productPageTheme?.stickyCta

        val ctaConfig1 = stickyCTAS?.addToBasket
        val ctaConfig2 = stickyCTAS?.buyNow
        val ctaConfig3 = stickyCTAS?.addToWishlist

        // Any explicit stickyCta entry takes priority over the stickyProductCTAs flag. In that
        // case the wishlist button is enabled only when addToWishlist is exactly true.
        val stickyCta = when {
            ctaConfig1 != null || ctaConfig2 != null || ctaConfig3 != null -> {
                PageState.StickyCtaState.Show(
                    buyNowTheme = ctaConfig2,
                    addToBagTheme = ctaConfig1,
                    addToWishlistEnabled = ctaConfig3 == true,
                )
            }

            // Here themes are built from individual productPageTheme fields, with defaults for
            // missing values: "regular" font, size 0, zero widths and radii, and the fixed
            // fallback colour string. If productPageTheme is null, Show is still returned with
            // both themes null.
            vennConfig.info.stickyProductCTAs -> {
                PageState.StickyCtaState.Show(
                    buyNowTheme = productPageTheme?.let {
                        LabelTheme(
                            textAlignment = LabelAlignment.Center,
                            textStyle = TextStyle2(
                                fontStyle = it.buyNowButtonFontType ?: "regular",
                                fontSize = it.buyNowButtonFontSize ?: 0,
                                textColor = it.buyNowButtonTitleColor?.color ?: "#00FFFFFF",
                                capitalise = it.buyNowButtonCapitalized ?: false,
                                null,
                                opacity = 1f,
                                null,
                                null,
                            ),
                            borderStyle = BorderStyle(
                                width = it.buyNowButtonBorderWidth ?: 0,
                                color = it.buyNowButtonBorderColor?.color ?: "#00FFFFFF",
                                cornerRadius = it.buyNowButtonCornerRadius ?: 0
                            ),
                            backgroundColor = it.buyNowButtonColor?.color ?: "#00FFFFFF",
                            padding = Padding(0, 0, 0, 0)
                        )
                    },
                    addToBagTheme = productPageTheme?.let {
                        // Mirrors the buy-now theme above, reading the add-to-basket fields with
                        // the same defaults.
                        LabelTheme(
                            textAlignment = LabelAlignment.Center,
                            textStyle = TextStyle2(
                                fontStyle = it.addToBasketButtonFontType ?: "regular",
                                fontSize = it.addToBasketButtonFontSize ?: 0,
                                textColor = it.addToBasketButtonTitleColor?.color ?: "#00FFFFFF",
                                capitalise = it.addToBasketButtonCapitalized ?: false,
                                null,
                                opacity = 1f,
                                null,
                                null,
                            ),
                            borderStyle = BorderStyle(
                                width = it.addToBasketButtonBorderWidth ?: 0,
                                color = it.addToBasketButtonBorderColor?.color ?: "#00FFFFFF",
                                cornerRadius = it.addToBasketButtonCornerRadius ?: 0
                            ),
                            backgroundColor = it.addToBasketButtonColor?.color ?: "#00FFFFFF",
                            padding = Padding(0, 0, 0, 0)
                        )
                    },
                    addToWishlistEnabled = false,
                )
            }

            else -> PageState.StickyCtaState.Hidden
        }

        // product comes from the incoming state; the reloaded product only drove the decisions
        // above.
        return PageState.Ready(
            product = state.product,
            selectedVariant = state.selectedVariation,
            pageType = pageType,
            modules = modules,
            outfitPickerState = outfitState,
            stickyCtaState = stickyCta
        )
    }
}
