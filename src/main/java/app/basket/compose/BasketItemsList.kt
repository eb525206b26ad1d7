/*
 * Renders the basket as a lazy list in which each product row is a card that can be dragged left
 * over a trash icon, followed by one upsell row. BasketItemsList reads theme and cell settings
 * from composition locals, tracks which single product is expanded, and hands each row to
 * DraggableCard. DraggableCard feeds horizontal drags to DraggableCardDragHandler and animates the
 * card to its resting place. ProductCardView wraps a classic Android card view made by the card
 * provider.
 */
package app.basket.compose

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.shape.RoundedCornerShape
import app.cards.ui.CardInteractionListener as ProductCardInteractionListener
import app.cards.ui.ProductCardFactory as ProductCardProvider
import app.checkout.CheckoutState
import app.product3.ProductState as ProductUiState
import app.storeinfo.ProductCellOptions
import theme.BorderStyle
import app.dropdown.LocalThemeConfig
import app.dropdown.LocalVennConfig
import app.dropdown.applyPadding
import app.product3.VariationState
import app.dropdown.withBackground
import app.venn.core.VennConfig
import kotlin.math.roundToInt

@Composable
fun BasketItemsList(
    modifier: Modifier,
    basketState: CheckoutState.Ready,
    productCardProvider: ProductCardProvider,
    interactionListener: ProductCardInteractionListener,
) {
    // Holds the one product whose card is swiped open. Setting another product replaces it, so at
    // most one row is expanded, and rows compare against it with equality.
    var expandedProduct = remember { mutableStateOf<ProductUiState?>(null) }
    val vennConfig = LocalVennConfig.current
    val basketTheme = LocalThemeConfig.current.basketTheme["hypatia"]
    // This setting is used twice: here as a key into the category cell themes, and in
    // ProductCardView parsed as the card type number. When it is missing, elevation falls back to
    // 0 and the border to BorderStyle.DEFAULT.
    val screenKey = vennConfig.info.screenConfigurations["basketListCell"]
    val cellThemeName = screenKey?.let { vennConfig.themeConfig.categoryCellTheme[it] }
    val elevation = cellThemeName?.elevation?.value ?: 0
    val borderStyle = cellThemeName?.borderStyle ?: BorderStyle.DEFAULT
    val listTheme = basketTheme?.list
    val backgroundColor = listTheme?.backgroundColor
    // The background is chained before the padding, and a null color or padding is passed on to
    // these helpers unchanged.
    val listModifierWithBg = modifier.withBackground(backgroundColor, RectangleShape)
    val listModifier = listModifierWithBg.applyPadding(listTheme?.padding)
    // The list theme sets no spacing between the rows.
    val itemSpacing = 0
    LazyColumn(
        modifier = listModifier,
        verticalArrangement = Arrangement.spacedBy(itemSpacing.dp, Alignment.Top),
    ) {
        // Rows are keyed by product id joined with the variation id when the quantity is
        // VariationState.Known, so two variations of one product keep separate row state, such as
        // their drag offset.
        items(
            basketState.items,
            key = { product -> product.id + (product.basketQuantity as? VariationState.Known)?.variationId },
        ) { product ->
            // Swipe the card to the left to reveal the trash icon underneath
            Box {
                // Drawn first inside the Box, so it lies under the card and shows only where the
                // card has moved left.
                TrashIconSingletons.trashIconLambda()
                // The reveal distance is 80dp turned into pixels for the current density, for
                // example 240px at density 3.
                DraggableCard(
                    isExpanded = expandedProduct.value == product,
                    cardOffset = with(LocalDensity.current) { 80.dp.toPx() },
                    cardElevation = elevation.dp,
                    shape = RoundedCornerShape(borderStyle.cornerRadius.dp),
                    onExpand = { expandedProduct.value = product },
                    onCollapse = {
                        if (expandedProduct.value == product) {
                            expandedProduct.value = null
                        }
                    },
                ) {
                    ProductCardView(
                        productCardProvider = productCardProvider,
                        vennConfig = vennConfig,
                        product = product,
                        interactionListener = interactionListener,
                    )
                }
            }
        }
        // The upsell block is a single extra item after all product rows, so it scrolls with them.
        item {
            BasketUpsell(
                products = basketState.upsellProducts,
                productCardProvider = productCardProvider,
                interactionListener = interactionListener,
            )
        }
    }
}

@SuppressLint("UnusedTransitionTargetStateParameter")
@Composable
fun DraggableCard(
    isExpanded: Boolean,
    cardOffset: Float,
    cardElevation: Dp,
    shape: Shape,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    content: @Composable () -> Unit,
) {
    val offset = remember { mutableStateOf(0f) }
    // Remembered once from the first isExpanded, with its target set to the opposite state. Later
    // values of isExpanded reach the animation only through the target lambda below, whose unused
    // state parameter is what the SuppressLint annotation silences.
    val transitionState = remember {
        MutableTransitionState(isExpanded).apply { targetState = !isExpanded }
    }
    val transition = updateTransition(transitionState, label = "transitionState")
    // The target ignores the transition state and reads isExpanded and the current drag offset
    // instead; it cancels the drag, so the card rests at -cardOffset (the drag handler's own
    // bound, to the left) when expanded and at 0 when collapsed.
    val animatedOffset by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 256) },
        label = "cardOffsetTransition",
        targetValueByState = { if (isExpanded) -cardOffset - offset.value else -offset.value },
    )
    // The card's x position is the live drag offset plus the animated correction, rounded to whole
    // pixels. With cardOffset 240 and offset -0.5 while expanded, the animation aims at -239.5, so
    // the card settles at -240.
    val draggableModifier = Modifier.offset { IntOffset((offset.value + animatedOffset).roundToInt(), 0) }
    // Keyed on Unit, the gesture block starts once and keeps the handler built then, with the
    // first cardOffset, onExpand and onCollapse, across recompositions.
    val gestureModifier = draggableModifier.pointerInput(Unit) {
        detectHorizontalDragGestures(
            onHorizontalDrag = DraggableCardDragHandler(offset, cardOffset, onExpand, onCollapse),
        )
    }
    Card(
        modifier = gestureModifier,
        shape = shape,
        elevation = cardElevation,
    ) {
        content()
    }
}

@Composable
fun ProductCardView(
    productCardProvider: ProductCardProvider,
    vennConfig: VennConfig,
    product: ProductUiState,
    interactionListener: ProductCardInteractionListener,
) {
    // The factory builds the card view once per AndroidView. Update runs after it and again on
    // recomposition, binding the current product and listener to that same view.
    AndroidView(
        factory = { context: Context ->
            // The basket's list cell style is configured by number; anything else takes the first.
            val cardType = vennConfig.info.screenConfigurations["basketListCell"]?.toIntOrNull() ?: 1
            productCardProvider.createCardView(context, 2, cardType, ProductCellOptions(false, true, false, false)).view
        },
        update = { cardView ->
            BindProductViewAction(product, interactionListener, cardView)
        },
    )
}
