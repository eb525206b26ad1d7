/*
 * Renders a product card through static companion functions, and the same class also implements
 * many unrelated interfaces, most of which forward to xw.a_2.a_3. renderProductSection lays out an
 * image beside a details column, fills that column's top row with labels and a toggle, then calls
 * renderPriceSection and renderAddToBagButton in that order, passing its changed bits on in
 * shifted form; renderProductInfo is a separate column of charity title, title, variation and bid
 * time. Each render function gets locals from the composer, emits a node, calls r with an integer
 * before each nested section and S or a5.c_2.h after it, and finally registers a lambda that
 * reruns itself with changed or 1. ProductCellOptions decide which parts appear and
 * ProductCellTheme supplies the styles; a null theme turns every style argument into null. The
 * rest of the class holds layout-id and measurer helpers plus small interface methods that return
 * fresh objects, wrap a binder or do nothing.
 */
package app.ui

import android.os.IBinder
import android.os.IInterface
import android.view.View

import androidx.compose.ui.platform.s2_2

import co.tapcart.app.shop.R

import com.google.gson.internal.ObjectConstructor
import com.livechatinc.inappchat.ChatWindowView

import ve.m9_2

import app.ui.d2_2
import app.ui.util.UiUtils
import app.cards.ui.CardInteractionListener
import app.cart.ui.ProductQuantityControlsKt
import app.checkout.ui.ActionButtonRow
import app.checkout.ui.ToggleSwitchRow
import app.dropdown.TextComposables
import app.dropdown.VennBanner
import app.product3.PriceState
import app.product3.VariationState
import app.product3.ProductState
import app.productcard.AddToBagClick
import app.productcard.NotifyMeClick
import app.productcard.ProductCardClick
import app.productcard.ProductImage
import app.productcard.ProductLabels
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import theme.Padding
import theme.TextStyle2
import theme.LabelTheme

/**
 * Implements eleven interfaces at once; the render functions live in the companion and never touch
 * an instance, while the instance members below serve those interfaces.
 */
open class ProductCardUi : d2_2, yh.e_2, bc.j_2, ObjectConstructor<Any>, l1.k0_2, g0.u0_2, hf.r1_2,
    ChatWindowView.e_2, o6.f_2, yg.i_2, xw.a_2 {

    companion object {
        /**
         * Starts null and is public and mutable, so any caller may set or clear it, and every
         * reader must handle null.
         */
        @JvmField
        var sharedState: p1.c_2? = null

        /**
         * INSTANCE, INSTANCE_B, INSTANCE_C, INSTANCE_D, INSTANCE_G and INSTANCE_N are six distinct
         * objects of this class; the class declares no instance fields, so they differ only by
         * identity, which matters wherever callers compare them with ===.
         */
        @JvmField
        val INSTANCE = ProductCardUi()

        @JvmField
        val INSTANCE_B = ProductCardUi()

        @JvmField
        val INSTANCE_C = ProductCardUi()

        @JvmField
        val INSTANCE_D = ProductCardUi()

        /**
         * Created once with argument 0 and shared by every caller through the companion.
         */
        @JvmField
        val blockingFlags = o0.b1_2(0)

        @JvmField
        val INSTANCE_G = ProductCardUi()

        /**
         * Holds 45 attribute ids: 15 ccpDialog_ entries at indices 0 to 14, then 30 ccp_ entries
         * at 15 to 44. Values obtained through this array are read back by position, so
         * ccp_areaCodeDetectedCountry is index 15; inserting or reordering an entry shifts every
         * later index.
         */
        @JvmField
        val countryPickerAttrs: IntArray = intArrayOf(
            R.attr.ccpDialog_allowSearch,
            R.attr.ccpDialog_backgroundColor,
            R.attr.ccpDialog_fastScroller_bubbleColor,
            R.attr.ccpDialog_fastScroller_bubbleTextAppearance,
            R.attr.ccpDialog_fastScroller_handleColor,
            R.attr.ccpDialog_initialScrollToSelection,
            R.attr.ccpDialog_keyboardAutoPopup,
            R.attr.ccpDialog_searchEditTextTint,
            R.attr.ccpDialog_showCloseIcon,
            R.attr.ccpDialog_showFastScroller,
            R.attr.ccpDialog_showFlag,
            R.attr.ccpDialog_showNameCode,
            R.attr.ccpDialog_showPhoneCode,
            R.attr.ccpDialog_showTitle,
            R.attr.ccpDialog_textColor,
            R.attr.ccp_areaCodeDetectedCountry,
            R.attr.ccp_arrowColor,
            R.attr.ccp_arrowSize,
            R.attr.ccp_autoDetectCountry,
            R.attr.ccp_autoDetectLanguage,
            R.attr.ccp_autoFormatNumber,
            R.attr.ccp_clickable,
            R.attr.ccp_contentColor,
            R.attr.ccp_countryAutoDetectionPref,
            R.attr.ccp_countryPreference,
            R.attr.ccp_customMasterCountries,
            R.attr.ccp_defaultLanguage,
            R.attr.ccp_defaultNameCode,
            R.attr.ccp_defaultPhoneCode,
            R.attr.ccp_excludedCountries,
            R.attr.ccp_flagBorderColor,
            R.attr.ccp_hintExampleNumber,
            R.attr.ccp_hintExampleNumberType,
            R.attr.ccp_internationalFormattingOnly,
            R.attr.ccp_rememberLastSelection,
            R.attr.ccp_selectionMemoryTag,
            R.attr.ccp_showArrow,
            R.attr.ccp_showFlag,
            R.attr.ccp_showFullName,
            R.attr.ccp_showNameCode,
            R.attr.ccp_showPhoneCode,
            R.attr.ccp_textGravity,
            R.attr.ccp_textSize,
            R.attr.ccp_useDummyEmojiForPreview,
            R.attr.ccp_useFlagEmoji
        )

        @JvmField
        val INSTANCE_N = ProductCardUi()

        /**
         * Emits a column whose inner row holds the charity title when that metafield exists,
         * followed by the title, the variation line when options.showVariation is set, and the bid
         * time when its metafield exists. Bit 0 of defaults discards the passed modifier: defaults
         * = 1 uses g1.h_2.a_2.a, defaults = 0 uses modifier as given, even when it is null.
         */
        @JvmStatic
        fun renderProductInfo(
            changed: Int,
            defaults: Int,
            parentComposer: u0.i_2,
            modifier: g1.h_2?,
            options: ProductCellOptions,
            theme: ProductCellTheme?,
            state: ProductState,
            interactionListener: CardInteractionListener
        ) {
            // Passes state, interactionListener and options, each paired with its name, together
            // with parentComposer; every later call goes to the composer returned here, not to
            // parentComposer.
            val composer = androidx.fragment.app.n_2.j(
                state, "state", interactionListener, "interactionListener", options, "options", parentComposer, 1061654755
            )
            val resolvedModifier = if ((defaults and 1) != 0) g1.h_2.a_2.a else modifier
            val startAlignment = g1.a_2.a_3.m
            val topArrangement = i0.e_2.c
            // Only bits 1 to 3 of changed survive the 0xe mask, and 0x1b0 is always set on top:
            // changed = 0x6 gives 0x1b6.
            val columnFlags = (changed and 0xe) or 0x1b0
            // Outer column
            composer.r(-483455358)
            val columnPolicy = i0.s_2.a(topArrangement, startAlignment, composer)
            composer.r(-1323940314)
            val localDensity = androidx.compose.ui.platform.a1_2.e_4
            val density = composer.H(localDensity) as v2.b
            val localLayoutDirection = androidx.compose.ui.platform.a1_2.k_4
            val layoutDirection = composer.H(localLayoutDirection) as v2.j_2
            val localViewConfiguration = androidx.compose.ui.platform.a1_2.o_3
            val viewConfiguration = composer.H(localViewConfiguration) as s2_2
            val nodeFactory = b2.f_2.a_2.b_3
            val columnContent = z1.r_2.b(resolvedModifier)
            // The masked bits are shifted to positions 13 to 15 and then ANDed with 0x1c00, which
            // keeps only bits 10 to 12, so this works out to 6 for every columnFlags; for example
            // 0x1b2 gives ((0xd90 and 0x70) shl 9) = 0x2000, and 0x2000 and 0x1c00 = 0.
            val contentFlags = ((((columnFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
            // When composer.a is not a u0.d_2, sg.t_2.u() runs and a NullPointerException is
            // thrown, so nothing below executes; the same guard repeats before every node this
            // file creates.
            if (composer.a !is u0.d_2) {
                sg.t_2.u()
                throw NullPointerException()
            }
            composer.w()
            // composer.L selects the branch: true passes nodeFactory to I, false calls l; both are
            // followed by x = false and then the property updates, in that order.
            if (composer.L) {
                composer.I(nodeFactory)
            } else {
                composer.l()
            }
            composer.x = false
            val setMeasurePolicy = b2.f_2.a_2.e_4
            // The measure policy, density and layout direction each go to UiUtils.updateNode with
            // their matching setter from b2.f_2.a_2; the view configuration instead goes through
            // d0.g_2.h inside the next call.
            UiUtils.updateNode(composer, columnPolicy, setMeasurePolicy)
            val setDensity = b2.f_2.a_2.d_4
            UiUtils.updateNode(composer, density, setDensity)
            val setLayoutDirection = b2.f_2.a_2.f
            UiUtils.updateNode(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = b2.f_2.a_2.g
            androidx.fragment.app.p_2.f(
                (contentFlags shr 3) and 0x70,
                columnContent,
                d0.g_2.h(composer, viewConfiguration, setViewConfiguration, composer),
                composer,
                2058660585
            )
            composer.r(-1163856341)
            if (((contentFlags shr 9) and 0xe and 0xb) == 2 && composer.i()) {
                composer.z()
            } else if (((((columnFlags shr 6) and 0x70) or 6) and 0x51) != 16 || !composer.i()) {
                val rowArrangement = i0.e_2.a
                val rowAlignment = g1.a_2.a_3.k
                // Row holding the charity title
                composer.r(693286680)
                val emptyModifier = g1.h_2.a_2.a
                val rowPolicy = i0.l1_2.a(rowArrangement, rowAlignment, composer)
                composer.r(-1323940314)
                val rowDensity = composer.H(localDensity) as v2.b
                val rowLayoutDirection = composer.H(localLayoutDirection) as v2.j_2
                val rowViewConfiguration = composer.H(localViewConfiguration) as s2_2
                // The inner row is built on g1.h_2.a_2.a rather than resolvedModifier, so a
                // caller's modifier shapes only the outer column.
                val rowContent = z1.r_2.b(emptyModifier)
                if (composer.a !is u0.d_2) {
                    sg.t_2.u()
                    throw NullPointerException()
                }
                composer.w()
                if (composer.L) {
                    composer.I(nodeFactory)
                } else {
                    composer.l()
                }
                composer.x = false
                d0.h_2.m(
                    0,
                    rowContent,
                    a5.e_2.i(
                        composer, rowPolicy, setMeasurePolicy, composer, rowDensity, setDensity, composer,
                        rowLayoutDirection, setLayoutDirection, composer, rowViewConfiguration, setViewConfiguration,
                        composer
                    ),
                    composer,
                    2058660585,
                    -678309503
                )
                // Only the first metafield whose key matches is used; with no match nothing is
                // drawn for the charity title.
                val charityTitle = state.metafields.firstOrNull { it.key == "product-charity-key-title" }?.value
                // The charity text sits between this r call and the closing calls that follow it,
                // so the surrounding call sequence is the same whether the title is present or
                // absent; the variation block uses the same pattern.
                composer.r(-1073036541)
                if (charityTitle != null) {
                    // With no theme the style argument is null, as with every theme?. argument in
                    // this file.
                    TextComposables.text(
                        null, null, 0, 0, charityTitle, theme?.secondaryText, null, null, null, null, false, 0, null,
                        composer, 262144, 6, 7119
                    )
                }
                a5.c_2.h(composer, false, false, false, true)
                composer.S(false)
                composer.S(false)
                // The title is emitted after the inner row's a5.c_2.h and two S(false) calls, so
                // it follows that row in the outer column rather than joining it.
                TextComposables.text(
                    null, null, 2, 2, state.title, theme?.titleText, null, null, null, null, false, 0, null,
                    composer, 265600, 6, 7107
                )
                composer.r(-1073036084)
                if (options.showVariation) {
                    val variation = state.variationState
                    // Selected gives its name, Unselected gives its label, and any other state
                    // gives an empty string; the empty string is still passed to
                    // TextComposables.text, so a text element is emitted even when there is
                    // nothing to show.
                    val variationText = (variation as? VariationState.Selected)?.name
                        ?: if (variation is VariationState.Unselected) variation.label else ""
                    // Uses titleText, not secondaryText, so the variation matches the title's
                    // style.
                    TextComposables.text(
                        null, null, 0, 0, variationText, theme?.titleText, null, null, null, null, false, 0, null,
                        composer, 262144, 6, 7119
                    )
                }
                composer.S(false)
                // Read after the variation block and emitted without its own r call, unlike the
                // charity and variation lines.
                val bidTime = state.metafields.firstOrNull { it.key == "user-bid-time" }?.value
                if (bidTime != null) {
                    TextComposables.text(
                        null, null, 0, 0, bidTime, theme?.secondaryText, null, null, null, null, false, 0, null,
                        composer, 262144, 6, 7119
                    )
                }
            } else {
                composer.z()
            }
            a5.c_2.h(composer, false, false, true, false)
            composer.S(false)
            // composer.V() may return null, in which case nothing is registered. The rerun passes
            // changed or 1, so a first call with changed = 0x4 reruns with 0x5, and it passes
            // resolvedModifier, so the modifier chosen above is kept.
            val restartScope = composer.V()
            if (restartScope != null) {
                // Runs this function again when its scope is invalidated.
                restartScope.d = { nextComposer: u0.i_2, _: Int ->
                    renderProductInfo(
                        changed or 1, defaults, nextComposer, resolvedModifier, options, theme, state,
                        interactionListener
                    )
                }
            }
        }

        /**
         * Builds the full card: a row with ProductImage at the start and a details column after it
         * that holds the labels-and-toggle row, the price section and the add-to-bag area, in that
         * order. isCalculatingQuantity is only forwarded to ToggleSwitchRow.
         */
        @JvmStatic
        fun renderProductSection(
            changed: Int,
            defaults: Int,
            parentComposer: u0.i_2,
            modifier: g1.h_2?,
            options: ProductCellOptions,
            theme: ProductCellTheme?,
            state: ProductState,
            interactionListener: CardInteractionListener,
            isCalculatingQuantity: Boolean
        ) {
            val composer = androidx.fragment.app.n_2.j(
                state, "state", interactionListener, "interactionListener", options, "options", parentComposer, -1086839947
            )
            val resolvedModifier = if ((defaults and 1) != 0) g1.h_2.a_2.a else modifier
            // ProductCardClick wraps the resolved modifier before i0.t1_2.k is applied, and the
            // whole row is built on the result, so the click handler covers the image and the
            // details alike.
            val cardModifier = i0.t1_2.k(
                f0.t_2.d(resolvedModifier, ProductCardClick(state, interactionListener)), 0.0f, 180f, 1
            )
            // Card row: image on the left, details on the right
            composer.r(693286680)
            val rowArrangement = i0.e_2.a
            val topAlignment = g1.a_2.a_3.j
            // topAlignment is reused later for the top row inside the details column.
            val rowPolicy = i0.l1_2.a(rowArrangement, topAlignment, composer)
            composer.r(-1323940314)
            val localDensity = androidx.compose.ui.platform.a1_2.e_4
            val density = composer.H(localDensity) as v2.b
            val localLayoutDirection = androidx.compose.ui.platform.a1_2.k_4
            val layoutDirection = composer.H(localLayoutDirection) as v2.j_2
            val localViewConfiguration = androidx.compose.ui.platform.a1_2.o_3
            val viewConfiguration = composer.H(localViewConfiguration) as s2_2
            val nodeFactory = b2.f_2.a_2.b_3
            val rowContent = z1.r_2.b(cardModifier)
            if (composer.a !is u0.d_2) {
                sg.t_2.u()
                throw NullPointerException()
            }
            composer.w()
            if (composer.L) {
                composer.I(nodeFactory)
            } else {
                composer.l()
            }
            composer.x = false
            val setMeasurePolicy = b2.f_2.a_2.e_4
            UiUtils.updateNode(composer, rowPolicy, setMeasurePolicy)
            val setDensity = b2.f_2.a_2.d_4
            UiUtils.updateNode(composer, density, setDensity)
            val setLayoutDirection = b2.f_2.a_2.f
            UiUtils.updateNode(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = b2.f_2.a_2.g
            d0.h_2.m(
                0,
                rowContent,
                d0.g_2.h(composer, viewConfiguration, setViewConfiguration, composer),
                composer,
                2058660585,
                -678309503
            )
            // rowScope and emptyModifier are shared by the image, the details column and the
            // element between labels and toggle.
            val rowScope = i0.o1_2.a
            val emptyModifier = g1.h_2.a_2.a
            // The image is emitted before the details column, so it comes first in the row.
            ProductImage.render(
                ru.k_2.o(i0.t1_2.e(emptyModifier), 1.0f, false), state, theme, null, null, composer, 582, 24
            )
            // The details column gets rowScope.a with 1.0f and true, the same call used later
            // between labels and toggle, and then 8f of end padding through je.a_2.X.
            val weightedModifier = rowScope.a(emptyModifier, 1.0f, true)
            val endPadding = 8f
            val detailsModifier = je.a_2.X(weightedModifier, 0.0f, 0.0f, endPadding, 0.0f, 11)
            val startAlignment = g1.a_2.a_3.m
            // spaceBetween is used as the arrangement for both the details column and the top row
            // inside it.
            val spaceBetween = i0.e_2.g
            // Details column
            composer.r(-483455358)
            val columnPolicy = i0.s_2.a(spaceBetween, startAlignment, composer)
            composer.r(-1323940314)
            val columnDensity = composer.H(localDensity) as v2.b
            val columnLayoutDirection = composer.H(localLayoutDirection) as v2.j_2
            val columnViewConfiguration = composer.H(localViewConfiguration) as s2_2
            val columnContent = z1.r_2.b(detailsModifier)
            if (composer.a !is u0.d_2) {
                sg.t_2.u()
                throw NullPointerException()
            }
            composer.w()
            if (composer.L) {
                composer.I(nodeFactory)
            } else {
                composer.l()
            }
            composer.x = false
            d0.h_2.m(
                0,
                columnContent,
                a5.e_2.i(
                    composer, columnPolicy, setMeasurePolicy, composer, columnDensity, setDensity, composer,
                    columnLayoutDirection, setLayoutDirection, composer, columnViewConfiguration,
                    setViewConfiguration, composer
                ),
                composer,
                2058660585,
                -1163856341
            )
            val columnScope = i0.v_2.a
            // The top row starts from i0.t1_2.g with 1.0f, the same call the price section's
            // modifier starts from.
            val topRowModifier = i0.t1_2.g(emptyModifier, 1.0f)
            // Top row: labels and toggle
            composer.r(693286680)
            val topRowPolicy = i0.l1_2.a(spaceBetween, topAlignment, composer)
            composer.r(-1323940314)
            val topRowDensity = composer.H(localDensity) as v2.b
            val topRowLayoutDirection = composer.H(localLayoutDirection) as v2.j_2
            val topRowViewConfiguration = composer.H(localViewConfiguration) as s2_2
            val topRowContent = z1.r_2.b(topRowModifier)
            if (composer.a !is u0.d_2) {
                sg.t_2.u()
                throw NullPointerException()
            }
            composer.w()
            if (composer.L) {
                composer.I(nodeFactory)
            } else {
                composer.l()
            }
            composer.x = false
            d0.h_2.m(
                0,
                topRowContent,
                a5.e_2.i(
                    composer, topRowPolicy, setMeasurePolicy, composer, topRowDensity, setDensity, composer,
                    topRowLayoutDirection, setLayoutDirection, composer, topRowViewConfiguration,
                    setViewConfiguration, composer
                ),
                composer,
                2058660585,
                -678309503
            )
            composer.r(-181249368)
            // Labels need both a non-empty state.labels and options.showLabels; if either fails,
            // the top row holds only the weighted element and, if enabled, the toggle.
            if (!state.labels.isEmpty() && options.showLabels) {
                ProductLabels.render(null, state, composer, 64, 1)
            }
            composer.S(false)
            // Emitted with rowScope.a, 1.0f and true whether or not labels or the toggle appear.
            sg.t_2.g(rowScope.a(emptyModifier, 1.0f, true), composer, 0)
            composer.r(1362042202)
            if (options.showToggleSwitch) {
                ToggleSwitchRow.render(
                    null, state, interactionListener, isCalculatingQuantity, 0, theme, composer,
                    0x40040 or (changed and 0x380) or ((changed shr 6) and 0x1c00), 17
                )
            }
            a5.c_2.h(composer, false, false, false, true)
            composer.S(false)
            composer.S(false)
            // The price section gets i0.t1_2.g with 1.0f and only 4f of end padding, against 8f
            // for the add-to-bag area below.
            val priceModifier = je.a_2.X(i0.t1_2.g(emptyModifier, 1.0f), 0.0f, 0.0f, 4f, 0.0f, 11)
            // Bits 7 to 9 of changed move to bits 13 to 15: changed = 0x380 gives 0xe000, so the
            // price section receives 0xf246 and the add-to-bag area 0xf240.
            val childFlags = (changed shl 6) and 0xe000
            // renderPriceSection is called before renderAddToBagButton, so the price block comes
            // first in the details column; both get defaults = 0, so the modifiers built here are
            // always used.
            renderPriceSection(
                childFlags or 0x1246, 0, composer, priceModifier, options, theme, state, interactionListener
            )
            renderAddToBagButton(
                childFlags or 0x1240,
                0,
                composer,
                je.a_2.X(columnScope.b(i0.t1_2.g(emptyModifier, 1.0f), g1.a_2.a_3.o), 0.0f, 0.0f, endPadding, 0.0f, 11),
                options,
                theme,
                state,
                interactionListener
            )
            // This sequence of a5.c_2.h and S(false) calls mirrors the endings of the other render
            // methods and has to stay in step with the sections started above when one is added or
            // removed.
            a5.c_2.h(composer, false, false, true, false)
            a5.c_2.h(composer, false, false, false, true)
            composer.S(false)
            composer.S(false)
            val restartScope = composer.V()
            if (restartScope != null) {
                // Runs this function again when its scope is invalidated.
                restartScope.d = { nextComposer: u0.i_2, _: Int ->
                    renderProductSection(
                        changed or 1, defaults, nextComposer, resolvedModifier, options, theme, state,
                        interactionListener, isCalculatingQuantity
                    )
                }
            }
        }

        /**
         * Emits a column with the title, the selected variation, VennBanner, the subtitle, a row
         * of current and compare-at price, and quantity controls. Unlike renderProductInfo it
         * shows a variation only when one is Selected, never the Unselected label.
         */
        @JvmStatic
        fun renderPriceSection(
            changed: Int,
            defaults: Int,
            parentComposer: u0.i_2,
            modifier: g1.h_2?,
            options: ProductCellOptions,
            theme: ProductCellTheme?,
            state: ProductState,
            interactionListener: CardInteractionListener
        ) {
            // The composer comes from parentComposer.h with this method's own integer, without
            // passing the arguments and their names the way renderProductInfo and
            // renderProductSection do.
            val composer = parentComposer.h(275072445)
            val resolvedModifier = if ((defaults and 1) != 0) g1.h_2.a_2.a else modifier
            val topArrangement = i0.e_2.c
            // With 0x30 over the masked bits, the 0xf246 passed by renderProductSection gives
            // columnFlags = 0x36.
            val columnFlags = (changed and 0xe) or 0x30
            composer.r(-483455358)
            val columnPolicy = i0.s_2.a(topArrangement, g1.a_2.a_3.m, composer)
            composer.r(-1323940314)
            val localDensity = androidx.compose.ui.platform.a1_2.e_4
            val density = composer.H(localDensity) as v2.b
            val localLayoutDirection = androidx.compose.ui.platform.a1_2.k_4
            val layoutDirection = composer.H(localLayoutDirection) as v2.j_2
            val localViewConfiguration = androidx.compose.ui.platform.a1_2.o_3
            val viewConfiguration = composer.H(localViewConfiguration) as s2_2
            val nodeFactory = b2.f_2.a_2.b_3
            val columnContent = z1.r_2.b(resolvedModifier)
            val contentFlags = ((((columnFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
            if (composer.a !is u0.d_2) {
                sg.t_2.u()
                throw NullPointerException()
            }
            composer.w()
            if (composer.L) {
                composer.I(nodeFactory)
            } else {
                composer.l()
            }
            composer.x = false
            val setMeasurePolicy = b2.f_2.a_2.e_4
            UiUtils.updateNode(composer, columnPolicy, setMeasurePolicy)
            val setDensity = b2.f_2.a_2.d_4
            UiUtils.updateNode(composer, density, setDensity)
            val setLayoutDirection = b2.f_2.a_2.f
            UiUtils.updateNode(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = b2.f_2.a_2.g
            androidx.fragment.app.p_2.f(
                (contentFlags shr 3) and 0x70,
                columnContent,
                d0.g_2.h(composer, viewConfiguration, setViewConfiguration, composer),
                composer,
                2058660585
            )
            composer.r(-1163856341)
            if (((contentFlags shr 9) and 0xe and 0xb) == 2 && composer.i()) {
                composer.z()
            } else {
                val columnScope = i0.v_2.a
                val scopeFlags = ((columnFlags shr 6) and 0x70) or 6
                val checkedFlags = if ((scopeFlags and 0xe) == 0) {
                    scopeFlags or (if (composer.G(columnScope)) 4 else 2)
                } else {
                    scopeFlags
                }
                if ((checkedFlags and 0x5b) == 18 && composer.i()) {
                    composer.z()
                } else {
                    // Every LabelTheme.copyWith in this method passes the style's padding through
                    // Padding.copyWith with the same arguments, so title, variation, subtitle and
                    // prices all get the same padding change; a missing theme or style skips the
                    // copy and passes null.
                    TextComposables.text(
                        null, null, 2, 2, state.title,
                        theme?.titleText?.let {
                            LabelTheme.copyWith(it, null, null, null, Padding.copyWith(it.padding, 0, 0, 0, 10), null, 1015)
                        },
                        null, null, null, null, false, 0, null, composer, 265600, 6, 7107
                    )
                    // The safe cast yields null for any state other than Selected, so an
                    // Unselected variation shows nothing here.
                    val selectedVariation = state.variationState as? VariationState.Selected
                    composer.r(498693319)
                    if (selectedVariation != null) {
                        // Both conditions must hold: showVariation alone shows nothing without a
                        // selection, and a selection alone shows nothing with showVariation off.
                        if (options.showVariation) {
                            TextComposables.text(
                                null, null, 2, 2, selectedVariation.name,
                                theme?.titleText?.let {
                                    LabelTheme.copyWith(it, null, null, null, Padding.copyWith(it.padding, 0, 0, 0, 10), null, 1015)
                                },
                                null, null, null, null, false, 0, null, composer, 265600, 6, 7107
                            )
                        }
                    }
                    composer.S(false)
                    // VennBanner.render runs on every pass, with theme?.banner null when there is
                    // no theme.
                    VennBanner.render(null, theme?.banner, composer, 64, 1)
                    val subtitle = state.subtitle
                    composer.r(498693837)
                    // The subtitle appears only when state.subtitle is not null, styled from
                    // secondaryText.
                    if (subtitle != null) {
                        TextComposables.text(
                            null, null, 2, 1, subtitle,
                            theme?.secondaryText?.let {
                                LabelTheme.copyWith(it, null, null, null, Padding.copyWith(it.padding, 0, 0, 0, 10), null, 1015)
                            },
                            null, null, null, null, false, 0, null, composer, 265600, 6, 7107
                        )
                    }
                    composer.S(false)
                    val emptyModifier = g1.h_2.a_2.a
                    // The price row takes i0.t1_2.g with 1.0f on the empty modifier, not on the
                    // caller's modifier.
                    val priceRowModifier = i0.t1_2.g(emptyModifier, 1.0f)
                    val rowArrangement = i0.e_2.a
                    val rowAlignment = g1.a_2.a_3.k
                    // Price row: current price and struck-through original price
                    composer.r(693286680)
                    val rowPolicy = i0.l1_2.a(rowArrangement, rowAlignment, composer)
                    composer.r(-1323940314)
                    val rowDensity = composer.H(localDensity) as v2.b
                    val rowLayoutDirection = composer.H(localLayoutDirection) as v2.j_2
                    val rowViewConfiguration = composer.H(localViewConfiguration) as s2_2
                    val rowContent = z1.r_2.b(priceRowModifier)
                    if (composer.a !is u0.d_2) {
                        sg.t_2.u()
                        throw NullPointerException()
                    }
                    composer.w()
                    if (composer.L) {
                        composer.I(nodeFactory)
                    } else {
                        composer.l()
                    }
                    composer.x = false
                    d0.h_2.m(
                        0,
                        rowContent,
                        a5.e_2.i(
                            composer, rowPolicy, setMeasurePolicy, composer, rowDensity, setDensity, composer,
                            rowLayoutDirection, setLayoutDirection, composer, rowViewConfiguration,
                            setViewConfiguration, composer
                        ),
                        composer,
                        2058660585,
                        -678309503
                    )
                    val rowScope = i0.o1_2.a
                    // The current price always appears; its style comes from
                    // UiUtils.priceTextStyle with the theme and priceState, and is null when there
                    // is no theme.
                    val priceText = UiUtils.formatPrice(state.priceState)
                    TextComposables.text(
                        null, null, 2, 1, priceText,
                        theme?.let { UiUtils.priceTextStyle(it, state.priceState) }?.let {
                            LabelTheme.copyWith(it, null, null, null, Padding.copyWith(it.padding, 0, 0, 0, 10), null, 1015)
                        },
                        null, null, null, null, false, 0, null, composer, 265600, 6, 7107
                    )
                    composer.r(-1479991002)
                    // The cast below assumes UiUtils.hasOriginalPrice returns true only for a
                    // PriceState.OriginalPrice; any other state passing the check would throw
                    // ClassCastException.
                    if (UiUtils.hasOriginalPrice(state.priceState)) {
                        val priceState = state.priceState
                        val compareAt = UiUtils.formatAmount((priceState as PriceState.OriginalPrice).amount)
                        TextComposables.text(
                            null, null, 2, 1, compareAt,
                            theme?.strikethroughText?.let {
                                LabelTheme.copyWith(
                                    it, null, null,
                                    TextStyle2.copyWith(it.textStyle, null, 0, null, false, "strikethrough", null, 239),
                                    Padding.copyWith(it.padding, 0, 0, 0, 10), null, 1011
                                )
                            },
                            null, null, null, null, false, 0, null, composer, 265600, 6, 7107
                        )
                    }
                    composer.S(false)
                    // Emitted after the compare-at price with the same rowScope.a weight call, so
                    // it comes last in the price row.
                    sg.t_2.g(rowScope.a(emptyModifier, 1.0f, true), composer, 0)
                    composer.S(false)
                    composer.S(false)
                    composer.S(true)
                    composer.S(false)
                    composer.S(false)
                    // Quantity controls come after the price row's closing calls and need both a
                    // Selected variation and options.showQuantityControls.
                    if (state.variationState is VariationState.Selected && options.showQuantityControls) {
                        ProductQuantityControlsKt.render(
                            columnScope.b(emptyModifier, g1.a_2.a_3.o), state, interactionListener, theme, composer,
                            ((changed shr 6) and 0x380) or 0x1040, 0
                        )
                    }
                }
            }
            a5.c_2.h(composer, false, false, true, false)
            composer.S(false)
            val restartScope = composer.V()
            if (restartScope != null) {
                // Runs this function again when its scope is invalidated.
                restartScope.d = { nextComposer: u0.i_2, _: Int ->
                    renderPriceSection(
                        changed or 1, defaults, nextComposer, resolvedModifier, options, theme, state,
                        interactionListener
                    )
                }
            }
        }

        @JvmStatic
        fun assignLayoutIds(state: z2.e0_2, measurables: List<*>) {
            val lastIndex = measurables.size - 1
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    val nextIndex = index + 1
                    // Every element must be a z1.c0_2; any other element throws ClassCastException
                    // here.
                    val measurable = measurables[index] as z1.c0_2
                    // The id comes from sg.t_2.t first, then from a() of the z2.t_2 returned by
                    // r(), and finally from b8.a_2(), so a key always exists.
                    var layoutId: Any? = sg.t_2.t(measurable)
                    if (layoutId == null) {
                        layoutId = (measurable.r() as? z2.t_2)?.a()
                        if (layoutId == null) {
                            layoutId = b8.a_2()
                        }
                    }
                    // Only references that are c3.a_2 receive the measurable; any other lookup
                    // result is left untouched.
                    val reference = state.b(layoutId)
                    if (reference is c3.a_2) {
                        reference.K = measurable
                        val widget = reference.L
                        // When L is null only K is set.
                        if (widget != null) {
                            widget.d0 = measurable
                        }
                    }
                    val tag = (measurable.r() as? z2.t_2)?.b()
                    // Non-String ids are never grouped, even when a tag exists.
                    if (tag != null && layoutId is String) {
                        val id = layoutId
                        val taggedReference = state.b(id)
                        if (taggedReference is c3.a_2) {
                            // Groups ids under their tag
                            val list: ArrayList<String>
                            // The list is created on first use of a tag and shared by later ids
                            // with the same tag. The id is appended without a check, so running
                            // this again over the same measurables adds each id a second time.
                            if (!state.c.containsKey(tag)) {
                                list = ArrayList()
                                state.c.put(tag, list)
                            } else {
                                list = state.c.get(tag)!!
                            }
                            list.add(id)
                        }
                    }
                    // The loop exits after the element at lastIndex, so each element is handled
                    // once.
                    if (nextIndex > lastIndex) {
                        return
                    }
                    index = nextIndex
                }
            }
        }

        @JvmStatic
        fun rememberMeasurerState(
            scope: z2.s_2,
            remeasureRequesterState: u0.n1_2,
            measurer: z2.d0_2,
            composer: u0.i_2
        ): eu.k_2<*, *> {
            composer.r(-441911751)
            composer.r(-3687241)
            var remembered = composer.s()
            val empty = u0.i_2.a_2.a
            if (remembered === empty) {
                // scope is used only here, on first creation; later calls reuse the stored z2.u_2
                // even if a different scope is passed.
                remembered = z2.u_2(scope)
                composer.m(remembered)
            }
            composer.F()
            val measureScope = remembered as z2.u_2
            val optimizationLevel: Int = 257
            composer.r(-3686930)
            // The pair is rebuilt only when levelChanged, composer.G's result for the constant
            // 257, is true or the slot still holds the sentinel; otherwise the stored pair keeps
            // the measurer and remeasureRequesterState it was built with.
            val levelChanged = composer.G(optimizationLevel)
            var cached = composer.s()
            if (levelChanged || cached === empty) {
                val measurePolicy = z2.p_2(measurer, measureScope, remeasureRequesterState)
                // Both objects share the same remeasureRequesterState and measureScope.
                val onRemeasure = z2.q_2(remeasureRequesterState, measureScope)
                cached = eu.k_2(measurePolicy, onRemeasure)
                composer.m(cached)
            }
            composer.F()
            val result = cached as eu.k_2<*, *>
            // Three r calls precede the slot reads and three F calls follow them; keep those
            // counts equal when adding a slot.
            composer.F()
            return result
        }

        @JvmStatic
        fun getArgumentOrNull(value: Int): String {
            return if (value == 0) "Blocking" else if (value == 1) "Optional" else if (value == 2) "Async" else "Invalid(value=$value)"
        }

        @JvmStatic
        fun renderAddToBagButton(
            changed: Int,
            defaults: Int,
            parentComposer: u0.i_2,
            modifier: g1.h_2?,
            options: ProductCellOptions,
            theme: ProductCellTheme?,
            state: ProductState,
            interactionListener: CardInteractionListener
        ) {
            val composer = parentComposer.h(-628922655)
            val resolvedModifier = if ((defaults and 1) != 0) g1.h_2.a_2.a else modifier
            val contentAlignment = g1.a_2.a_3.f
            // The 0xf240 passed by renderProductSection gives boxFlags = 0x30, because 0xf240 and
            // 0xe is 0.
            val boxFlags = (changed and 0xe) or 0x30
            composer.r(733328855)
            val boxPolicy = i0.k_2.c(contentAlignment, false, composer)
            composer.r(-1323940314)
            val density = composer.H(androidx.compose.ui.platform.a1_2.e_4) as v2.b
            val layoutDirection = composer.H(androidx.compose.ui.platform.a1_2.k_4) as v2.j_2
            val viewConfiguration = composer.H(androidx.compose.ui.platform.a1_2.o_3) as s2_2
            val nodeFactory = b2.f_2.a_2.b_3
            val boxContent = z1.r_2.b(resolvedModifier)
            val contentFlags = ((((boxFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
            if (composer.a !is u0.d_2) {
                sg.t_2.u()
                throw NullPointerException()
            }
            composer.w()
            if (composer.L) {
                composer.I(nodeFactory)
            } else {
                composer.l()
            }
            composer.x = false
            UiUtils.updateNode(composer, boxPolicy, b2.f_2.a_2.e_4)
            UiUtils.updateNode(composer, density, b2.f_2.a_2.d_4)
            UiUtils.updateNode(composer, layoutDirection, b2.f_2.a_2.f)
            androidx.fragment.app.p_2.f(
                (contentFlags shr 3) and 0x70,
                boxContent,
                d0.g_2.h(composer, viewConfiguration, b2.f_2.a_2.g, composer),
                composer,
                2058660585
            )
            composer.r(-2137368960)
            if (((contentFlags shr 9) and 0xe and 0xb) == 2 && composer.i()) {
                composer.z()
            } else {
                val boxScope = i0.n_2.a
                val scopeFlags = ((boxFlags shr 6) and 0x70) or 6
                val checkedFlags = if ((scopeFlags and 0xe) == 0) {
                    scopeFlags or (if (composer.G(boxScope)) 4 else 2)
                } else {
                    scopeFlags
                }
                if ((checkedFlags and 0x5b) == 18 && composer.i()) {
                    composer.z()
                } else {
                    composer.r(-468491221)
                    val addToBagStyle = theme?.buttons?.addToBag
                    if (addToBagStyle != null && !state.isOutOfStock && options.showAddToBag) {
                        // The label comes from R.string.add_to_bag through we.z_2.W, and
                        // AddToBagClick carries state and interactionListener to the tap handler.
                        TextComposables.text(
                            null, null, 0, 0, we.z_2.W(R.string.add_to_bag, composer), addToBagStyle, null, null,
                            AddToBagClick(state, interactionListener), null, false, 0, null, composer, 262144, 6, 6863
                        )
                    }
                    composer.S(false)
                    composer.r(-468490829)
                    // Falls back to the default button when no add-to-bag style is themed
                    if (theme?.buttons?.addToBag == null && !state.isOutOfStock && options.showAddToBag) {
                        // Flags are ((changed shr 6) and 0x380) or 0x8040: the 0xf240 from
                        // renderProductSection becomes 0x380 or 0x8040 = 0x83c0.
                        ActionButtonRow.render(
                            boxScope.d(g1.h_2.a_2.a, contentAlignment), state, interactionListener, 0, theme, composer,
                            ((changed shr 6) and 0x380) or 0x8040, 8
                        )
                    }
                    composer.S(false)
                    val notifyMeStyle = theme?.buttons?.notifyMe
                    // Notify-me has no fallback: it appears only when theme?.buttons?.notifyMe is
                    // set, the product is out of stock and showAddToBag is true.
                    if (notifyMeStyle != null && state.isOutOfStock && options.showAddToBag) {
                        TextComposables.text(
                            null, null, 0, 0, we.z_2.W(R.string.notify_me, composer), notifyMeStyle, null, null,
                            NotifyMeClick(state, interactionListener), null, false, 0, null, composer, 262144, 6, 6863
                        )
                    }
                }
            }
            a5.c_2.h(composer, false, false, true, false)
            composer.S(false)
            val restartScope = composer.V()
            if (restartScope != null) {
                // Runs this function again when its scope is invalidated.
                restartScope.d = { nextComposer: u0.i_2, _: Int ->
                    renderAddToBagButton(
                        changed or 1, defaults, nextComposer, resolvedModifier, options, theme, state,
                        interactionListener
                    )
                }
            }
        }
    }

    /**
     * Feeds g(type) into u, so both steps go through this class's own overrides; N follows the
     * same shape with o.
     */
    override fun A(type: zw.i_2): Boolean {
        return u(g(type))
    }

    /**
     * Most overrides from here on pass their arguments straight to xw.a_2.a_3; those that also
     * pass this, such as E, K and L, let that code call back into this class's overrides.
     */
    override fun B(list: ArrayList<*>): ww.j1_2 {
        return xw.a_2.a_3.G(list)
    }

    override fun C(type: zw.i_2, other: zw.i_2): Boolean {
        return xw.a_2.a_3.F(type, other)
    }

    override fun D(type: zw.i_2): Boolean {
        return xw.a_2.a_3.M(type)
    }

    /**
     * D0, F0, G0 and H0 are not overrides; J uses D0 and O uses G0.
     */
    fun D0(type: zw.f_2): ww.t_2? {
        return xw.a_2.a_3.f(type)
    }

    override fun E(arguments: zw.j_2, index: Int): zw.k_2 {
        return xw.a_2.a_3.n(this, arguments, index)
    }

    override fun F(type: zw.h_2): ww.u_2? {
        return xw.a_2.a_3.g(type)
    }

    /**
     * True only for a zw.i_2 for which q0 holds; any other zw.h_2 gives false without calling q0.
     */
    fun F0(type: zw.h_2): Boolean {
        return type is zw.i_2 && q0(type)
    }

    override fun G(constructor: zw.l_2, other: zw.l_2): Boolean {
        return xw.a_2.a_3.a(constructor, other)
    }

    fun G0(type: zw.h_2): Boolean {
        return xw.a_2.a_3.S(type)
    }

    override fun H(type: zw.h_2): ww.c1_2 {
        return xw.a_2.a_3.j(type)
    }

    /**
     * Tries e and then c with true; if either returns null, the input type is returned unchanged.
     */
    fun H0(type: zw.h_2): zw.h_2 {
        var result = type
        val simpleType = e(type)
        if (simpleType != null) {
            val nullableType = c(simpleType, true)
            if (nullableType != null) {
                result = nullableType
            }
        }
        return result
    }

    /**
     * True only when F returns a value and D0 of that value is not null; a null from F gives false
     * at once.
     */
    override fun J(type: zw.h_2): Boolean {
        val flexibleType = F(type)
        return (if (flexibleType != null) D0(flexibleType) else null) != null
    }

    override fun K(type: zw.h_2): Boolean {
        return xw.a_2.a_3.K(this, type)
    }

    override fun L(type: zw.i_2): xw.b {
        return xw.a_2.a_3.i0(this, type)
    }

    override fun M(parameter: zw.m): Int {
        return xw.a_2.a_3.C(parameter)
    }

    override fun N(type: zw.i_2): Boolean {
        return o(g(type))
    }

    /**
     * Combines w0 on the constructor from k with the negation of G0, so G0 returning true gives
     * false whatever w0 says.
     */
    override fun O(type: zw.h_2): Boolean {
        return w0(k(type)) && !G0(type)
    }

    override fun P(type: zw.i_2): Boolean {
        return xw.a_2.a_3.W(type)
    }

    override fun R(type: zw.h_2): zw.i_2 {
        return xw.a_2.a_3.a0(this, type)
    }

    /**
     * Ignores container and returns a new dj.h_2 on every call.
     */
    override fun S(container: yh.v_2): Any {
        return dj.h_2()
    }

    override fun T(constructor: zw.l_2): Collection<*> {
        return xw.a_2.a_3.j0(constructor)
    }

    override fun U(constructor: zw.l_2): Boolean {
        return xw.a_2.a_3.L(constructor)
    }

    /**
     * W and z are plain type tests against xv.j_2 and jw.a_2, with no forwarding.
     */
    override fun W(type: zw.h_2): Boolean {
        return type is xv.j_2
    }

    override fun X(constructor: zw.l_2): Boolean {
        return xw.a_2.a_3.H(constructor)
    }

    override fun Y(type: zw.d_2): zw.b {
        return xw.a_2.a_3.l(type)
    }

    override fun Z(type: zw.h_2): zw.i_2 {
        return xw.a_2.a_3.o0(this, type)
    }

    override fun a(type: zw.f_2): ww.i0_2 {
        return xw.a_2.a_3.Z(type)
    }

    override fun a0(type: zw.i_2): Boolean {
        return xw.a_2.a_3.X(type)
    }

    override fun b(): Any? {
        hf.t1_2.a_5
        return m9_2.b.b().s()
    }

    override fun b0(type: zw.i_2): ww.i0_2 {
        return xw.a_2.a_3.k(type)
    }

    override fun c(type: zw.i_2, nullable: Boolean): ww.i0_2? {
        return xw.a_2.a_3.p0(type, nullable)
    }

    override fun c0(type: zw.i_2): zw.j_2 {
        return xw.a_2.a_3.c(type)
    }

    /**
     * Meets Gson's ObjectConstructor contract: each call returns a new empty LinkedHashSet, so
     * instances are never shared and iteration follows insertion order.
     */
    override fun construct(): Any {
        return LinkedHashSet<Any?>()
    }

    override fun d(type: zw.f_2): ww.i0_2 {
        return xw.a_2.a_3.n0(type)
    }

    override fun d0(type: zw.h_2): Int {
        return xw.a_2.a_3.b(type)
    }

    override fun e(type: zw.h_2): ww.i0_2? {
        return xw.a_2.a_3.i(type)
    }

    override fun e0(argument: zw.k_2): Boolean {
        return xw.a_2.a_3.V(argument)
    }

    override fun f(type: zw.i_2): zw.d_2? {
        return xw.a_2.a_3.d(this, type)
    }

    override fun f0(type: zw.h_2): ww.j1_2 {
        return xw.a_2.a_3.c0(type)
    }

    override fun g(type: zw.i_2): ww.x0_2 {
        return xw.a_2.a_3.k0(type)
    }

    override fun h(parameter: zw.m, constructor: zw.l_2): Boolean {
        return xw.a_2.a_3.E(parameter, constructor)
    }

    override fun h0(type: zw.h_2, index: Int): zw.k_2 {
        return xw.a_2.a_3.o(type, index)
    }

    /**
     * Widens the rectangle by inset on left and right only: if k1.f_2.d(size) is 100 and inset is
     * 8, it spans -8 to 108 horizontally and 0 to k1.f_2.b(size) vertically.
     */
    override fun i(size: Long, layoutDirection: v2.j_2, density: v2.b): l1.a0_2 {
        val inset = density.P(fb.a_2.a)
        return l1.a0_2.b(k1.d_2(-inset, 0.0f, k1.f_2.d(size) + inset, k1.f_2.b(size)))
    }

    override fun j(constructor: zw.l_2, index: Int): zw.m {
        return xw.a_2.a_3.r(constructor, index)
    }

    override fun j0(type: zw.i_2): ww.o_2 {
        return xw.a_2.a_3.e(type)
    }

    override fun k(type: zw.h_2): zw.l_2 {
        return xw.a_2.a_3.m0(this, type)
    }

    /**
     * True when q0 disagrees between R(type) and Z(type); q0 true for R and false for Z gives
     * true, equal results give false.
     */
    override fun k0(type: zw.h_2): Boolean {
        return q0(R(type)) != q0(Z(type))
    }

    override fun m0(type: zw.i_2): Set<*> {
        return xw.a_2.a_3.f0(this, type)
    }

    override fun n(marker: zw.c_2): ww.a1_2 {
        return xw.a_2.a_3.g0(marker)
    }

    override fun n0(arguments: zw.j_2): Int {
        return xw.a_2.a_3.h0(this, arguments)
    }

    override fun o(constructor: zw.l_2): Boolean {
        return xw.a_2.a_3.O(constructor)
    }

    override fun o0(argument: zw.k_2): Int {
        return xw.a_2.a_3.B(argument)
    }

    override fun p0(argument: zw.k_2): ww.j1_2 {
        return xw.a_2.a_3.w(argument)
    }

    /**
     * True only when e returns a value and f of that value is not null.
     */
    override fun q(type: zw.i_2): Boolean {
        val simpleType = e(type)
        return (if (simpleType != null) f(simpleType) else null) != null
    }

    override fun q0(type: zw.i_2): Boolean {
        return xw.a_2.a_3.Q(type)
    }

    override fun r0(constructor: zw.l_2): Boolean {
        return xw.a_2.a_3.J(constructor)
    }

    override fun s(marker: zw.e_2): ww.i0_2 {
        return xw.a_2.a_3.d0(marker)
    }

    override fun s0(constructor: zw.l_2): Boolean {
        return xw.a_2.a_3.P(constructor)
    }

    override fun t(marker: zw.p_2): hv.w0_2 {
        return xw.a_2.a_3.x(marker)
    }

    /**
     * Returns null instead of calling h0 when index is outside 0 until d0(type): with d0 = 3,
     * indices 0 to 2 go through, while -1 and 3 give null.
     */
    override fun t0(type: zw.i_2, index: Int): zw.k_2? {
        return if (index >= 0 && index < d0(type)) h0(type, index) else null
    }

    /**
     * Ignores id and type and returns a new bc.g_2 each time.
     */
    override fun track(id: Int, type: Int): bc.w_2 {
        return bc.g_2()
    }

    override fun u(constructor: zw.l_2): Boolean {
        return xw.a_2.a_3.I(constructor)
    }

    override fun u0(type: zw.d_2): ww.j1_2 {
        return xw.a_2.a_3.b0(type)
    }

    /**
     * Starts from k1.c_2.b and folds k1.c_2.i over the i field of every change in event.a, so an
     * empty list leaves the start value; the result then goes through k1.c_2.j with the negated
     * pointerScope.j0(64).
     */
    override fun v(pointerScope: w1.c_2, event: w1.l_2): Long {
        val changes = event.a
        var delta = k1.c_2(k1.c_2.b)
        val size = changes.size
        for (index in 0 until size) {
            val change = changes[index]
            delta = k1.c_2(k1.c_2.i(delta.a_5, change.i))
        }
        return k1.c_2.j(delta.a_5, -pointerScope.j0(64))
    }

    override fun v0(constructor: zw.l_2): Int {
        return xw.a_2.a_3.e0(constructor)
    }

    /**
     * A null binder yields null. Otherwise queryLocalInterface with the service descriptor returns
     * the in-process object when it is a yg.n0_2; anything else, including null, leads to a new
     * yg.l0_2 wrapping the binder.
     */
    override fun w(binder: IBinder?): Any? {
        yg.m0_2.a
        val service: yg.n0_2?
        if (binder == null) {
            service = null
        } else {
            val localInterface: IInterface? =
                binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService")
            service = if (localInterface is yg.n0_2) localInterface else yg.l0_2(binder)
        }
        return service
    }

    override fun w0(constructor: zw.l_2): Boolean {
        return xw.a_2.a_3.R(constructor)
    }

    override fun x(type: zw.h_2): zw.h_2 {
        return xw.a_2.a_3.q0(this, type)
    }

    override fun x0(type: zw.d_2): Boolean {
        return xw.a_2.a_3.U(type)
    }

    override fun y(type: zw.d_2): xw.i_2 {
        return xw.a_2.a_3.l0(type)
    }

    override fun y0(type: zw.i_2, other: zw.i_2): ww.j1_2 {
        return xw.a_2.a_3.m(this, type, other)
    }

    override fun z(type: zw.d_2): Boolean {
        return type is jw.a_2
    }

    override fun I() {}

    override fun Q() {}

    override fun V(): Boolean {
        return true
    }

    override fun endTracks() {}

    override fun g0() {}

    override fun i0() {}

    override fun l() {}

    override fun m(value: bc.u_2) {}

    override fun onError() {}

    override fun p(type: zw.i_2, constructor: zw.l_2) {}

    override fun r(view: View) {}

    override fun shutdown() {}
}
