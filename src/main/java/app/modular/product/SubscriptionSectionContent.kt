/*
 * Renders the subscription purchase option of a product page as one column: a check indicator, a
 * title row with an optional discount badge, the subscription price beside a struck-through
 * compare-at price, a divider, optional frequency and quantity dropdowns, and an optional
 * disclaimer. All prices come from one price adjustment, taken from the selected variation in the
 * ready view state. The composable only reads purchaseTypeState; quantityState and the view model
 * are handed to the dropdowns. Colours, padding and text styles come from the background and theme
 * configs, with built-in blue, dark gray and 2 dp defaults where the check-circle theme is
 * missing.
 */
package app.modular.product

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import app.ui.util.parseColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import app.dropdown.ThemedText
import app.dropdown.applyPadding
import catalog.calculateDiscountPercentage
import app.dropdown.SubscriptionFrequencyDropdown
import app.dropdown.SubscriptionQuantityDropdown
import app.venn.core.PriceFormatter
import presentation.product.state.ViewState
import com.dorravex.model.config.SubscriptionBackground
import com.dorravex.model.config.SubscriptionOptions
import com.dorravex.model.config.SubscriptionSelectorTheme
import com.dorravex.presentation.modular.product.ModularProductViewViewModel

@Composable
internal fun SubscriptionSectionContent(
    background: SubscriptionBackground,
    theme: SubscriptionSelectorTheme,
    purchaseTypeState: MutableState<PurchaseType>,
    readyState: ViewState.Ready,
    priceFormatter: PriceFormatter,
    options: SubscriptionOptions?,
    model: ModularProductViewViewModel,
    quantityState: MutableState<Int>,
    disclaimerText: String?,
) {
    Column(modifier = Modifier.applyPadding(background.padding)) {
        Row {
            Box(
                modifier = Modifier.size(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The check mark is highlighted only while a subscription with a selected selling plan is chosen
                val tint =
                    if (purchaseTypeState.value == PurchaseType.SUBSCRIPTION) {
                        // Choosing subscription is not enough to fill the check: without a
                        // selected selling plan the tint stays transparent and only the border
                        // shows.
                        if (readyState.selectedVariation?.selectedSellingPlan != null) {
                            if (background.checkCircleTheme == null) {
                                Color.Blue
                            } else {
                                Color(parseColor(background.checkCircleTheme?.color))
                            }
                        } else {
                            Color.Transparent
                        }
                    } else {
                        Color.Transparent
                    }
                // With no check-circle theme, or no border style or width in it, the ring is 2 dp
                // wide.
                val borderWidth = background.checkCircleTheme?.borderStyle?.width ?: 2
                // The border rule differs from the tint rule: it turns blue or themed as soon as
                // subscription is chosen, even with no selling plan selected, and is dark gray
                // otherwise.
                val borderColor =
                    when {
                        purchaseTypeState.value != PurchaseType.SUBSCRIPTION -> Color.DarkGray
                        background.checkCircleTheme == null -> Color.Blue
                        else -> Color(parseColor(background.checkCircleTheme?.borderStyle?.color))
                    }
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .border(borderWidth.dp, borderColor, CircleShape),
                    tint = tint,
                )
            }
            Column {
                // Falls back to the first selling plan of the variant when none is selected
                val priceAdjustment =
                    readyState.selectedVariation?.selectedSellingPlan?.priceAdjustments?.firstOrNull()
                        ?: readyState.selectedVariation?.sellingPlans?.firstOrNull()?.priceAdjustments?.firstOrNull()
                Row {
                    ThemedText(
                        text = "Subscribe & Save",
                        style = theme.title,
                        singleLine = false,
                    )
                    // The weighted spacer takes all free width, so the discount badge sits at the
                    // right end of the title row.
                    Spacer(Modifier.weight(1f))
                    // The badge needs both a price and a compare-at price; it is hidden when
                    // calculateDiscountPercentage returns the string "0", and the same call is
                    // repeated to build the label.
                    val price = priceAdjustment?.price?.amount?.toBigDecimal()
                    if (price != null) {
                        val compareAtPrice = priceAdjustment?.compareAtPrice?.amount?.toBigDecimal()
                        if (compareAtPrice != null) {
                            if (calculateDiscountPercentage(price, compareAtPrice) != "0") {
                                ThemedText(
                                    text = "Save ${calculateDiscountPercentage(price, compareAtPrice)}%",
                                    style = theme.discountBadge,
                                    singleLine = false,
                                )
                            }
                        }
                    }
                }
                // The subtitle row appears only when the theme defines one; a subtitle with no
                // text renders an empty string.
                theme.subtitle?.let { subtitle ->
                    ThemedText(
                        text = subtitle.text ?: "",
                        style = subtitle,
                    )
                }
                Row {
                    // The price is formatted even when there is no price adjustment, so
                    // formatPrice can receive null here.
                    ThemedText(
                        text = priceFormatter.formatPrice(priceAdjustment?.price?.amount?.toBigDecimal()),
                        style = theme.discountedPrice,
                        singleLine = false,
                    )
                    // This compares the raw amounts, so the compare-at text is also shown when
                    // exactly one of the two is missing, and formatPrice then gets null for the
                    // missing one.
                    if (priceAdjustment?.compareAtPrice?.amount != priceAdjustment?.price?.amount) {
                        val compareAtText =
                            priceFormatter.formatPrice(priceAdjustment?.compareAtPrice?.amount?.toBigDecimal())
                        val compareAtTheme = theme.compareAtPrice
                        ThemedText(
                            text = compareAtText,
                            style = compareAtTheme?.copy(
                                textStyle = compareAtTheme.textStyle.copy(textDecoration = "strikethrough"),
                            ),
                            singleLine = false,
                        )
                    }
                }
            }
        }
        // Padding, colour and thickness all come from the separator theme; thickness is read as a
        // dp count.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .applyPadding(background.separatorTheme.padding),
            color = Color(parseColor(background.separatorTheme.color)),
            thickness = background.separatorTheme.thickness.dp,
        )
        // The 24 dp start padding matches the width of the check box above, so the dropdowns line
        // up with the title text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The frequency dropdown dereferences selectedVariation with !!, so the ready state
            // must hold a selected variation whenever options.frequency is true.
            if (options?.frequency == true) {
                // With both dropdowns shown the width splits 7 to 3; with only one, its weight
                // lets it take the whole row.
                Column(modifier = Modifier.weight(7f)) {
                    // Both branches pass background.subscriptionDropdown in effect, since the else
                    // branch passes null only when that value is null.
                    if (background.subscriptionDropdown != null) {
                        SubscriptionFrequencyDropdown(
                            Modifier,
                            readyState.selectedVariation!!,
                            theme,
                            model,
                            background.subscriptionDropdown,
                        )
                    } else {
                        SubscriptionFrequencyDropdown(
                            Modifier,
                            readyState.selectedVariation!!,
                            theme,
                            model,
                            null,
                        )
                    }
                }
            }
            if (options?.quantity == true) {
                Column(modifier = Modifier.weight(3f)) {
                    // The theme's quantity dropdown style takes precedence and passes null as the
                    // dropdown config; the background's config is used only when the theme has
                    // none. If neither is set, the column is empty but still takes its 3 weight.
                    if (theme.subscriptionsQuantityDropdown != null) {
                        val product = readyState.product
                        SubscriptionQuantityDropdown(
                            Modifier,
                            product,
                            readyState.selectedVariation ?: product.variations.first(),
                            theme,
                            quantityState,
                            null,
                            model,
                        )
                    } else if (background.subscriptionsQuantityDropdown != null) {
                        val product = readyState.product
                        SubscriptionQuantityDropdown(
                            Modifier,
                            product,
                            readyState.selectedVariation ?: product.variations.first(),
                            theme,
                            quantityState,
                            background.subscriptionsQuantityDropdown,
                            model,
                        )
                    }
                }
            }
        }
        // The disclaimer appears only when the theme gives it a style, shares the 24 dp indent of
        // the dropdown row, and shows an empty string when disclaimerText is null.
        theme.disclaimerSubscribe?.let { disclaimer ->
            Box(modifier = Modifier.padding(start = 24.dp)) {
                ThemedText(
                    text = disclaimerText ?: "",
                    style = disclaimer,
                )
            }
        }
    }
}
