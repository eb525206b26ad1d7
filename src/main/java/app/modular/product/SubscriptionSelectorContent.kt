/*
 * Draws the one-time purchase option of a subscription selector as a composable column. The column
 * holds a row with a check circle and the title and price texts, a themed divider, an indented
 * quantity dropdown and an optional disclaimer. The selected PurchaseType is read from
 * changedFlags, so the check circle's tint and border follow that state on recomposition; nothing
 * in this code writes it. The price comes from priceInfo when present, otherwise from
 * product.currentPrice. The quantity state is handed to SubscriptionQuantityDropdown together with
 * the product and variation state.
 */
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import app.dropdown.SubscriptionQuantityDropdown
import app.dropdown.applyPadding
import app.dropdown.TextComposables
import app.ui.util.parseColor
import com.dorravex.model.config.SubscriptionBackground
import com.dorravex.model.config.SubscriptionSelectorTheme
import app.product3.PriceState
import app.product3.DiscountState
import app.product3.ProductState
import app.product3.ProductVariationState
import product.PriceAdjustment
import java.math.BigDecimal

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
    /**
     * Reading changedFlags.value during composition makes this content recompose when the purchase
     * type changes.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.applyPadding(subscriptionBackground.padding),
        ) {
            Row {
                // Check circle showing whether the one time purchase is selected
                Box(
                    modifier = Modifier.size(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The tint comes from checkCircleTheme.color only while ONETIME is selected
                    // and a theme exists; otherwise it falls back to blue or transparent.
                    val color =
                        if (changedFlags.value == PurchaseType.ONETIME) {
                            // The theme is copied into a local so the null check smart-casts it
                            // for the colour lookup.
                            val checkCircleTheme = subscriptionBackground.checkCircleTheme
                            if (checkCircleTheme != null) {
                                Color(
                                    parseColor(
                                        checkCircleTheme.color,
                                    ),
                                )
                            } else {
                                Color.Blue
                            }
                        } else {
                            Color.Transparent
                        }
                    // Falls back to a 2 dp border when either the check-circle theme or its border
                    // style is missing; a width of 3 draws a 3 dp ring.
                    val borderWidth = subscriptionBackground.checkCircleTheme?.borderStyle?.width ?: 2
                    // Unselected uses dark grey, selected without a theme uses blue, and selected
                    // with a theme parses the theme's border colour.
                    val borderColor =
                        if (changedFlags.value != PurchaseType.ONETIME) {
                            Color.DarkGray
                        } else if (subscriptionBackground.checkCircleTheme == null) {
                            Color.Blue
                        } else {
                            // The theme is non-null here, but borderStyle may be null, in which
                            // case parseColor receives a null colour.
                            Color(
                                parseColor(
                                    subscriptionBackground.checkCircleTheme?.borderStyle?.color,
                                ),
                            )
                        }
                    // The 16 dp icon sits centred in the 24 dp box, leaving 4 dp on each side, and
                    // the border is drawn as a circle around the icon's bounds.
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp).border(borderWidth.dp, borderColor, CircleShape),
                        tint = color,
                    )
                }
                Column {
                    Row {
                        TextComposables(
                            text = "One time purchase",
                            style = selectorTheme.title,
                        )
                        // The weighted spacer, with fill set to true, takes the row's leftover
                        // width after the title.
                        Spacer(Modifier.weight(1f, true))
                    }
                    Row(verticalAlignment = Alignment.Bottom) {
                        // A non-null priceInfo takes precedence over
                        // product.currentPrice.price, even if its amount is missing.
                        if (priceInfo != null) {
                            // When price or amount is null, nothing is drawn for the price in this
                            // branch.
                            val amount = priceInfo.price?.amount
                            // The amount goes through its string form before BigDecimal parses it,
                            // so a Double such as 19.99 keeps its decimal text instead of its
                            // binary expansion.
                            val priceAmount = amount?.let { BigDecimal(it.toString()) }
                            if (priceAmount != null) {
                                TextComposables(
                                    text = productSelection.localFormat.formatPrice(priceAmount),
                                    style = if (product.currentPrice.isDiscounted) selectorTheme.discountedPrice else selectorTheme.regularPrice,
                                )
                            }
                        } else {
                            TextComposables(
                                text = product.currentPrice.price,
                                style = if (product.currentPrice.isDiscounted) selectorTheme.discountedPrice else selectorTheme.regularPrice,
                            )
                        }
                        // The struck-through original price is added after whichever price was
                        // shown, and only when currentPrice is an OriginalPrice carrying a
                        // Discounted state.
                        val currentPrice = product.currentPrice
                        if (currentPrice is PriceState.OriginalPrice) {
                            val discountState = currentPrice.discountState
                            if (discountState is DiscountState.Discounted) {
                                val compareAtPrice = selectorTheme.compareAtPrice
                                TextComposables(
                                    text = discountState.originalPrice,
                                    style = compareAtPrice?.copy(textStyle = compareAtPrice.textStyle.copy(textDecoration = "strikethrough")),
                                )
                            }
                        }
                    }
                }
            }
            // The separator spans the full width, and its padding, parsed colour and thickness in
            // dp all come from separatorTheme.
            Divider(
                modifier = Modifier.fillMaxWidth().applyPadding(subscriptionBackground.separatorTheme.padding),
                color = Color(parseColor(subscriptionBackground.separatorTheme.color)),
                thickness = subscriptionBackground.separatorTheme.thickness.dp,
            )
            // The 24 dp start padding equals the check-circle box width, which lines the dropdown
            // up with the title column.
            Box(modifier = Modifier.padding(start = 24.dp)) {
                // If the selector theme defines its own quantityDropdown, null is passed as the
                // background dropdown; otherwise subscriptionBackground.quantityDropdown is
                // passed.
                if (selectorTheme.quantityDropdown != null) {
                    SubscriptionQuantityDropdown(
                        Modifier,
                        product,
                        formatState,
                        selectorTheme,
                        quantity,
                        null,
                        productSelection.viewModel,
                    )
                } else {
                    SubscriptionQuantityDropdown(
                        Modifier,
                        product,
                        formatState,
                        selectorTheme,
                        quantity,
                        subscriptionBackground.quantityDropdown,
                        productSelection.viewModel,
                    )
                }
            }
            // The disclaimer appears only when disclaimerOneTime exists; a null text falls back to
            // "" and the same 24 dp indent applies.
            val disclaimerText = selectorTheme.disclaimerOneTime
            if (disclaimerText != null) {
                Box(modifier = Modifier.padding(start = 24.dp)) {
                    TextComposables(
                        text = disclaimerText.text ?: "",
                        style = disclaimerText,
                    )
                }
            }
        }
    }
}
