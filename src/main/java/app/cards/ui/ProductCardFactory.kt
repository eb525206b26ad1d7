/*
 * Builds product card views from the app config, choosing the renderer from orientation and style.
 * A legacy ProductCellView wins when the debug flag is set and orientation is 1. Styles 1–6 and
 * 9–11, and styles 7, 8 and 12, each get a ProductCardView whose content is produced per state by
 * ProductCardContent. Any other style gets a ProductCardViewV2 assembled by hand. The companion
 * functions first map a value to grid (1) or list (2) through theme overrides, then pick the cell
 * theme from the config's grid or list maps. They merge in text styles from the caller's theme.
 */
package app.cards.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import app.basket.actions.BasketActions
import app.cards.style.CardStyleKeys
import app.crypto.FieldUtils
import app.crypto.TypefaceProvider
import app.model.ProductCellConfig
import app.product.card2.ProductCell
import app.product.card2.ProductCardView as ProductCardViewV2
import app.storeinfo.ProductCellOptions
import app.util.DimensionUtils
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.ui.product.card.legacy.ProductCellView
import plp.ProductCellOrientation
import plp.ProductCellTheme
import zalrizo.AppIconProvider

// Orientation values: 1 lays the card out vertically, 2 horizontally.
class ProductCardFactory(
    val vennConfig: VennConfig,
    val typefaces: TypefaceProvider,
    val analytics: BasketActions,
) {

    /**
     * Stateless helpers, also used by createCardView, for turning config plus a style or
     * orientation value into a grid/list choice and a cell theme.
     */
    companion object {
        // A configured cell override switches the value to 1 ("grid") or 2 ("list").
        fun resolveLayoutStyle(config: VennConfig, style: Int): Int {
            // Subtracting 1 sends 1 to branch 0 and 2 to branch 1, and any other value throws.
            // Branch 0 reads the list theme's override and branch 1 the grid theme's. For example,
            // style 1 with a list override of "list" returns 2, and with no override it returns 1.
            return when (style - 1) {
                0 -> {
                    // Any null link in the theme chain yields a null override, which falls to the
                    // else arm and keeps the input unchanged.
                    val override = config.theme2.productListTheme?.listTheme?.cellOverride
                    when (override) {
                        "grid" -> 1
                        "list" -> 2
                        else -> style
                    }
                }
                1 -> {
                    val override = config.theme2.productListTheme?.gridTheme?.cellOverride
                    when (override) {
                        "grid" -> 1
                        "list" -> 2
                        else -> style
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Returns the cell theme for the resolved grid or list layout, or null when the map has no
         * entry for the style key and the theme has no default cell.
         */
        fun resolveCellOverride(
            config: VennConfig,
            orientation: Int,
            layoutStyle: Int,
            themeCell: ProductCellTheme?
        ): ProductCellTheme? {
            // Orientation, not layoutStyle, goes through resolveLayoutStyle, so an override can
            // swap which map is read. For example, orientation 1 with a list override of "list"
            // resolves to 2 and uses the list cells.
            when (resolveLayoutStyle(config, orientation) - 1) {
                0 -> {
                    // The grid map is keyed by the style's key. The grid theme's cell is used only
                    // when that key is absent.
                    val configCell = config.analytics
                        .cellConfig
                        .gridCells
                        .getOrDefault(
                            CardStyleKeys.keyOf(layoutStyle),
                            config.theme2.productListTheme?.gridTheme?.cell
                        )
                    // With no caller theme the config cell is returned as is; otherwise
                    // mergeTextStyles receives the config cell first and the caller's theme
                    // second.
                    return configCell?.let { cfgCell ->
                        if (themeCell != null) FieldUtils.mergeTextStyles(cfgCell, themeCell) else cfgCell
                    }
                }
                // Same lookup as the grid branch, against the list cells and the list theme's
                // default cell.
                1 -> {
                    val configCell = config.analytics
                        .cellConfig
                        .listCells
                        .getOrDefault(
                            CardStyleKeys.keyOf(layoutStyle),
                            config.theme2.productListTheme?.listTheme?.cell
                        )
                    return configCell?.let { cfgCell ->
                        if (themeCell != null) FieldUtils.mergeTextStyles(cfgCell, themeCell) else cfgCell
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Every branch returns a CardRenderer. cell and extras default to null, size to CardSizeAuto,
     * and the modifier to an empty Modifier.
     */
    fun createCardView(
        context: Context,
        orientation: Int,
        style: Int,
        options: ProductCellOptions,
        cell: ProductCellTheme? = null,
        extras: ProductCellConfig? = null,
        cardOptions: CardSize = CardSize.CardSizeAuto,
        cardModifier: Modifier = Modifier,
    ): CardRenderer {

        // Branch order matters: the debug-and-vertical test comes first, so it overrides any style
        // value.
        val view: CardRenderer = when {
            // legacy
            this.vennConfig.isDebug && orientation == 1 -> {
                // This branch sizes the legacy view from cardOptions only. Style, options, cell,
                // extras and cardModifier play no part here.
                ProductCellView(context, false).apply {
                    layoutParams = when (cardOptions) {
                        CardSize.CardSizeFill -> ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        CardSize.CardSizeAuto -> ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        is CardSize.CardSizeScaledByColumnCount -> {
                            // Width is screen pixels divided by density, passed through toPx, then
                            // integer-divided by columnCount; a columnCount of 0 throws
                            // ArithmeticException. For example, if toPx restores 1080 px from 432
                            // dp at density 2.5, three columns give 360 px each.
                            val displayMetrics = context.resources.displayMetrics
                            ViewGroup.LayoutParams(
                                DimensionUtils.toPx(displayMetrics.widthPixels / displayMetrics.density) / cardOptions.columnCount,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                        is CardSize.CardSizeFixedWidth -> ViewGroup.LayoutParams(
                            DimensionUtils.toPx(cardOptions.width),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        is CardSize.CardSizeFixedSize -> ViewGroup.LayoutParams(
                            DimensionUtils.toPx(cardOptions.width.value),
                            DimensionUtils.toPx(cardOptions.height.value)
                        )
                    }
                }
            }

            // Group A: the resolved cell theme is applied both before and after showContent.
            style == 1 || style == 2 || style == 3 || style == 4 || style == 5 || style == 6 ||
                    style == 9 || style == 10 || style == 11 -> {

                ProductCardView(context, null, 0).apply {
                    vennConfig = this@ProductCardFactory.vennConfig
                    resourceProvider = AppIconProvider(context, vennConfig)
                    // This resolution and the one after showContent use identical arguments, so
                    // the theme is set before content setup and again once it is in place.
                    val cfg = resolveCellOverride(this@ProductCardFactory.vennConfig, orientation, style, cell)
                    if (cfg != null) {
                        applyTheme(cfg)
                    }
                    // The content lambda builds a fresh ProductCardContent from the captured
                    // factory arguments and this view, then invokes it with each state and
                    // listener it is given.
                    showContent(cardOptions) { state, listener ->
                        ProductCardContent(
                            cardModifier,
                            this@ProductCardFactory,
                            this@apply,
                            orientation,
                            style,
                            cell,
                            cardOptions,
                            options,
                            extras
                        )(state, listener)
                    }
                    val cfg2 = resolveCellOverride(this@ProductCardFactory.vennConfig, orientation, style, cell)
                    if (cfg2 != null) {
                        applyTheme(cfg2)
                    }
                }
            }

            // Group B matches group A except that the theme is applied only after showContent.
            style == 7 || style == 8 || style == 12 -> {

                ProductCardView(context, null, 0).apply {
                    vennConfig = this@ProductCardFactory.vennConfig
                    resourceProvider = AppIconProvider(context, vennConfig)
                    showContent(cardOptions) { state, listener ->
                        ProductCardContent(
                            cardModifier,
                            this@ProductCardFactory,
                            this@apply,
                            orientation,
                            style,
                            cell,
                            cardOptions,
                            options,
                            extras
                        )(state, listener)
                    }
                    val cfg = resolveCellOverride(this@ProductCardFactory.vennConfig, orientation, style, cell)
                    if (cfg != null) {
                        applyTheme(cfg)
                    }
                }
            }

            else -> {
                // Covers every style outside the two groups. Sizing comes from fixed dp values per
                // orientation, not from the cardOptions argument.
                ProductCardViewV2(context).apply {
                    val defaultOptions: CardSize = CardSize.CardSizeAuto
                    // An orientation other than 1 or 2 throws here, before any child is attached.
                    container.orientation = when (orientation) {
                        1 -> LinearLayout.VERTICAL
                        2 -> LinearLayout.HORIZONTAL
                        else -> throw NoWhenBranchMatchedException()
                    }

                    container.layoutParams = when (orientation) {
                        1 -> {
                            if (defaultOptions is CardSize.CardSizeFixedSize) {
                                ViewGroup.LayoutParams(
                                    DimensionUtils.toPx(defaultOptions.height.value),
                                    DimensionUtils.toPx(defaultOptions.width.value)
                                )
                            } else {
                                // Vertical cards are 180 dp wide and fill the parent's height.
                                ViewGroup.LayoutParams(
                                    DimensionUtils.dpToPx(180),
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            }
                        }
                        // Horizontal cards fill the parent's width at 160 dp tall.
                        2 -> ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DimensionUtils.dpToPx(160)
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // The container holds the product cell, the details, and, in horizontal cards
                    // only, the actions view. Vertical cards instead place cellOptions inside the
                    // product cell further down.
                    container.addView(productCell)
                    container.addView(detailsView)
                    if (orientation == 2) {
                        container.addView(actionsView)
                    }

                    addView(container)

                    productCell.orientation = orientation
                    // The image area takes the full width in vertical cards, and a 140 dp column
                    // in horizontal cards that leaves the rest of the row to the details.
                    productCell.layoutParams = when (orientation) {
                        1 -> LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        2 -> LinearLayout.LayoutParams(
                            DimensionUtils.dpToPx(140),
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }

                    productCell.cellOptions.resourceProvider = AppIconProvider(context, this@ProductCardFactory.vennConfig)
                    // Only orientation 2 maps to HORIZONTAL. Since the checks above accept just 1
                    // or 2, VERTICAL here means orientation 1.
                    productCell.cellOptions.configure(if (orientation == 2) ProductCellOrientation.HORIZONTAL else ProductCellOrientation.VERTICAL, options)
                    productCell.cellOptions.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.TOP
                    }

                    // Index 1 of the inner layout is cleared first. Vertical cards then refill
                    // that slot with cellOptions, while horizontal cards leave it empty.
                    if (productCell.innerLayout.childCount > 1) {
                        productCell.innerLayout.removeViewAt(1)
                    }
                    if (orientation == 1) {
                        productCell.innerLayout.addView(productCell.cellOptions, 1)
                    }

                    // Tags span the width with equal top and bottom margins and are appended last
                    // to the product cell. They are always added but stay hidden unless tags are
                    // enabled in the options.
                    productCell.tags.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, ProductCell.verticalMargin, 0, ProductCell.verticalMargin)
                    }
                    productCell.tags.setGravity(Gravity.CENTER)
                    productCell.addView(productCell.tags)
                    productCell.tags.isVisible = options.isTagsEnabled

                    // The when chooses the vertical gravity, START with CENTER_VERTICAL or with
                    // TOP, and also sets the margins as a side effect. The cast throws unless
                    // detailsView's params are LinearLayout.LayoutParams.
                    with(detailsView) {
                        setGravity(
                            Gravity.START or when (orientation) {
                                1 -> {
                                    (layoutParams as LinearLayout.LayoutParams)
                                        .setMargins(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.plp_vertical_card_description_bottom_margin))
                                    Gravity.CENTER_VERTICAL
                                }
                                2 -> {
                                    (layoutParams as LinearLayout.LayoutParams)
                                        .setMargins(
                                            0,
                                            resources.getDimensionPixelOffset(R.dimen.plp_horizontal_card_description_top_margin),
                                            0,
                                            resources.getDimensionPixelOffset(R.dimen.plp_horizontal_card_description_bottom_margin)
                                        )
                                    Gravity.TOP
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        )
                        // Clearing first fixes the child order as title, price, discount line, optional
                        // spacer, subtitle, variant row, whatever detailsView held before.
                        removeAllViews()
                        addView(titleView)
                        addView(priceView)
                        addView(discountContainer)
                        if (orientation == 2) {
                            // In horizontal cards this weight-1 spacer takes up the leftover
                            // space, pushing the views added after it to the far end.
                            addView(View(this.context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    1f
                                )
                            })
                        }
                        // variantView goes into row before row joins detailsView, so the variant
                        // sits inside that row rather than directly in the details.
                        row.addView(variantView)
                        addView(subtitleView)
                        addView(row)
                    }
                    // actionsView is configured in both orientations, even though it is attached
                    // to the container only in horizontal cards.
                    actionsView.resourceProvider = AppIconProvider(context, this@ProductCardFactory.vennConfig)
                    actionsView.configure(if (orientation == 2) ProductCellOrientation.HORIZONTAL else ProductCellOrientation.VERTICAL, options)

                    // The lookup passes layoutStyle 1 instead of the requested style. The result
                    // may be null and is stored unchecked, unlike the group branches that skip
                    // applyTheme on null.
                    val cfg = resolveCellOverride(this@ProductCardFactory.vennConfig, orientation, 1, cell)
                    val aspectRatio = this@ProductCardFactory.vennConfig.info.productAspectRatio
                    this.styleConfig = cfg
                    this.typefaces = this@ProductCardFactory.typefaces
                    // The image scale mode takes the product aspect ratio from the config's info.
                    this.imageScaleMode = aspectRatio
                }
            }
        }
        return view
    }
}
