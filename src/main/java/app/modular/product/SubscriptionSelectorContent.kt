package app.modular.product

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.dropdown.PaddingModifiers
import app.dropdown.TextComposables
import app.ui.util.parseColor
import app.ui.util2.UiUtils
import com.dorravex.model.config.SubscriptionBackground
import com.dorravex.model.config.SubscriptionSelectorTheme
import app.product3.PriceState
import com.dorravex.presentation.product.card.ProductDiscountState
import app.product3.ProductState
import app.product3.ProductVariationState
import product.PriceAdjustment
import java.math.BigDecimal

/**
 * Draws the one-time purchase option of the subscription selector: a check circle, title and
 * price, then separator, quantity selector and optional disclaimer.
 */
internal class SubscriptionSelectorContent(
    private val subscriptionBackground: SubscriptionBackground,
    private val selectorTheme: SubscriptionSelectorTheme,
    private val changedFlags: MutableState<PurchaseType>,
    private val priceInfo: PriceAdjustment?,
    private val product: ProductState,
    private val productSelection: SubscriptionSelectorView,
    private val formatState: ProductVariationState,
    private val quantity: MutableState<Int>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = PaddingModifiers.applyPadding(Modifier, subscriptionBackground.padding),
        ) {
            Row {
                // Check circle showing whether the one time purchase is selected
                Box(
                    modifier = Modifier.size(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The tint comes from checkCircleTheme.color only while ONETIME is selected
                    // and a theme exists; otherwise it falls back to Color.g or Color.h.
                    val color =
                        if (changedFlags.value == PurchaseType.ONETIME) {
                            val checkCircleTheme = subscriptionBackground.checkCircleTheme
                            if (checkCircleTheme != null) {
                                Color(
                                    parseColor(
                                        checkCircleTheme.color,
                                    ),
                                )
                            } else {
                                Color.g
                            }
                        } else {
                            Color.h
                        }
                    // The border defaults to 2 dp when there is no check-circle theme or no border
                    // width.
                    val borderWidth = subscriptionBackground.checkCircleTheme?.borderStyle?.width ?: 2
                    // Unselected uses Color.c, selected without a theme uses Color.g, and selected
                    // with a theme parses the theme's border colour.
                    val borderColor =
                        if (changedFlags.value != PurchaseType.ONETIME) {
                            Color.c
                        } else if (subscriptionBackground.checkCircleTheme == null) {
                            Color.g
                        } else {
                            Color(
                                parseColor(
                                    subscriptionBackground.checkCircleTheme?.borderStyle?.color,
                                ),
                            )
                        }
                    Icon(
                        imageVector = ru.k_2.x(),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp).border(borderWidth.dp, borderColor, CircleShape),
                        tint = color,
                    )
                }
                Column {
                    Row {
                        TextComposables.labeledText(
                            text = "One time purchase",
                            theme = selectorTheme.title,
                        )
                        Spacer(Modifier.weight(1f, true))
                    }
                    Row(verticalAlignment = Alignment.Bottom) {
                        // A non-null priceInfo takes precedence over
                        // product.currentPrice.formattedPrice, even if its amount is missing.
                        if (priceInfo != null) {
                            val amount = priceInfo.priceInfo?.amount
                            // Converting through toString keeps the printed decimal digits, so a
                            // Double 19.99 becomes 19.99 rather than its exact binary expansion.
                            val priceAmount = amount?.let { BigDecimal(it.toString()) }
                            // With priceInfo present but no amount, no price text is drawn at all.
                            if (priceAmount != null) {
                                TextComposables.labeledText(
                                    text = productSelection.localFormat.format(priceAmount),
                                    theme = if (product.currentPrice.isOnSale) selectorTheme.discountedPrice else selectorTheme.regularPrice,
                                    fillMaxWidth = false,
                                )
                            }
                        } else {
                            TextComposables.labeledText(
                                text = product.currentPrice.formattedPrice,
                                theme = if (product.currentPrice.isOnSale) selectorTheme.discountedPrice else selectorTheme.regularPrice,
                                fillMaxWidth = false,
                            )
                        }
                        val currentPrice = product.currentPrice
                        // The struck-through original price appears only for PriceOriginal with a
                        // Discounted state, whichever price branch ran above.
                        if (currentPrice is PriceState.PriceOriginal) {
                            val discountState = currentPrice.discountState
                            if (discountState is ProductDiscountState.Discounted) {
                                val compareAtPrice = selectorTheme.compareAtPrice
                                // With no compareAtPrice theme, the theme passed is null and no
                                // strikethrough style is applied.
                                TextComposables.labeledText(
                                    text = discountState.originalPrice,
                                    theme = compareAtPrice?.copy(textStyle = compareAtPrice.textStyle.copy(textDecoration = "strikethrough")),
                                    fillMaxWidth = false,
                                )
                            }
                        }
                    }
                }
            }
            Divider(
                modifier = PaddingModifiers.applyPadding(Modifier.fillMaxWidth(), subscriptionBackground.separatorTheme.padding),
                color = Color(parseColor(subscriptionBackground.separatorTheme.color)),
                thickness = subscriptionBackground.separatorTheme.thickness.dp,
            )
            // The 24 dp start padding matches the 24 dp check-circle box, so this content lines up
            // under the title.
            Box(modifier = Modifier.padding(start = 24.dp)) {
                // The background's quantity dropdown is passed only when selectorTheme has none;
                // otherwise null is passed.
                if (selectorTheme.quantityDropdown != null) {
                    UiUtils.renderQuantity(
                        Modifier,
                        product,
                        formatState,
                        selectorTheme,
                        quantity,
                        null,
                        productSelection.quantity,
                    )
                } else {
                    UiUtils.renderQuantity(
                        Modifier,
                        product,
                        formatState,
                        selectorTheme,
                        quantity,
                        subscriptionBackground.quantityDropdown,
                        productSelection.quantity,
                    )
                }
            }
            val disclaimerText = selectorTheme.disclaimerOneTime
            // The disclaimer is omitted when the theme has none; a theme without text renders an
            // empty string.
            if (disclaimerText != null) {
                Box(modifier = Modifier.padding(start = 24.dp)) {
                    TextComposables.labeledText(
                        text = disclaimerText.text ?: "",
                        theme = disclaimerText,
                    )
                }
            }
        }
    }
}
