/*
 * Renders the basket footer: a totals line, a discount-code bar for wholesale customers, a basket
 * message, and the payment and checkout buttons. showBasketSummary reads one CheckoutState.Ready
 * snapshot and reports user actions only through its callbacks. Its only local state is the
 * discount field's text. Most styling comes from the optional BasketInfoBarTheme, but
 * showPaymentOptions, called inside the checkout section, looks up its own footer theme from
 * composition locals instead of using the caller's theme.
 */
package app.basket.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.product3.VariationState
import app.basket.theme.BasketInfoBarTheme
import app.checkout.CheckoutState
import app.checkout.PaymentMethodOptions
import app.basket.ui.LocalResourceProvider as LocalCustomer
import app.dropdown.LocalDefaultModifier as LocalThemeVariant
import app.dropdown.LocalThemeConfig
import app.dropdown.LocalVennConfig
import app.dropdown.ThemedText
import app.dropdown.applyBorder as themedBorder
import app.dropdown.applyPadding as themedPadding
import app.dropdown.withBackground as themedBackground
import app.venn.core.PriceFormatter
import co.tapcart.app.id_QaPyGxehK5.R

/**
 * With a null theme, the totals fall back to the item-count string and the discount bar and basket
 * message are skipped. The checkout button still appears, using the default string, but the
 * progress indicator never shows.
 */
@Composable
fun showBasketSummary(
    modifier: Modifier,
    localFormat: PriceFormatter,
    basketState: CheckoutState.Ready,
    theme: BasketInfoBarTheme? = null,
    onApplyClicked: (String) -> Unit,
    onTabbyPayClicked: () -> Unit,
    onCheckoutClicked: () -> Unit,
    onGooglePayClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .themedBorder(theme?.borderStyle)
            .themedBackground(theme?.backgroundColor)
            .themedPadding(theme?.padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ── Totals ─────────────────────────────────────────────────────────
        if (theme?.subtitleTotal != null) {
            // The label sits on the left, and the total and subtitle are stacked and right-aligned
            // on the right.
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                val subtitleTotal = theme.subtitleTotal
                ThemedText(
                    text = subtitleTotal?.label?.text ?: "",
                    style = subtitleTotal?.label
                )
                // A weighted spacer with fill set to true takes all remaining width, which pushes
                // the totals column against the end edge.
                Spacer(modifier = Modifier.weight(1f, true))
                Column(horizontalAlignment = Alignment.End) {
                    ThemedText(
                        text = localFormat.formatPrice(basketState.basketTotal),
                        style = theme.subtitleTotal?.total
                    )
                    val noteTheme = theme.subtitleTotal
                    ThemedText(
                        text = noteTheme?.subtitle?.text ?: "",
                        style = noteTheme?.subtitle
                    )
                }
            }
        } else {
            // Only items that are in stock count towards the total quantity
            var itemCount = 0
            for (item in basketState.items) {
                // Items whose quantity is not VariationState.Known add 0. For example, Known
                // quantities 2 and 1 plus an out-of-stock item of 3 give itemCount 3.
                itemCount += if (item.isOutOfStock) 0 else (item.basketQuantity as? VariationState.Known)?.quantity ?: 0
            }
            // Only exactly one item uses the singular string, so an empty basket (0) uses the
            // plural form.
            val text = if (itemCount == 1) {
                stringResource(R.string.items_total_singular, itemCount, localFormat.formatPrice(basketState.basketTotal))
            } else {
                stringResource(R.string.items_total, itemCount, localFormat.formatPrice(basketState.basketTotal))
            }
            ThemedText(text = text, style = theme?.itemsCount)
        }

        // ── Discount bar (wholesale only) ──────────────────────────────────
        val customer = LocalCustomer.current
        // The bar needs three things: a non-null customer from LocalCustomer, a discountBar theme,
        // and the configured wholesale tag among the customer's tags.
        if (customer != null) {
            if (theme?.discountBar != null &&
                customer.tags.contains(LocalVennConfig.current.info.wholesaleTag)
            ) {
                // The placeholder text is kept as the field's value until the field gets focus
                val discountInput = remember { mutableStateOf("DISCOUNT CODE") }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .themedBackground(theme.discountBar?.backgroundColor),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val value = discountInput.value
                    // The field style follows the discount code state's ordinal: 0 is the default,
                    // 1 is success and 2 is failure. Any other ordinal throws, so a new state
                    // constant needs a branch here.
                    val textFieldTheme = when (basketState.discountCodeState.ordinal) {
                        0 -> theme.discountBar?.textField
                        1 -> theme.discountBar?.successTextField
                        2 -> theme.discountBar?.failureTextField
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The kit's DecoratedTextField reads another theme type; the field takes this
                    // theme's background, border and padding.
                    BasicTextField(
                        modifier = Modifier
                            .weight(0.7f, true)
                            .onFocusChanged {
                                // The placeholder is cleared only while the field still holds
                                // exactly the placeholder text, so text the user has typed
                                // survives later focus changes.
                                if (it.isFocused && discountInput.value == "DISCOUNT CODE") {
                                    discountInput.value = ""
                                }
                            }
                            .themedBackground(textFieldTheme?.backgroundColor)
                            .themedBorder(textFieldTheme?.borderStyle)
                            .themedPadding(textFieldTheme?.padding),
                        value = value,
                        singleLine = true,
                        onValueChange = { discountInput.value = it }
                    )
                    // The 0.7 and 0.3 weights split the row between the field and the apply label.
                    val applyTheme = theme.discountBar?.apply
                    // Tapping sends the field's text, or an empty string if it still holds the
                    // placeholder, so the placeholder is never passed to onApplyClicked.
                    ThemedText(
                        modifier = Modifier
                            .weight(0.3f, true)
                            .clickable { onApplyClicked(discountInput.value.takeUnless { it == "DISCOUNT CODE" } ?: "") },
                        text = "APPLY",
                        style = applyTheme
                    )
                }
            }
        }

        // ── Basket message ─────────────────────────────────────────────────
        if (theme != null) {
            val message = theme.basketMessage
            // The theme's own message wins when its text is non-empty.
            if (message != null && !message.text.isNullOrEmpty()) {
                val messageTheme = theme.basketMessage
                MessageSection(Modifier.fillMaxWidth(), messageTheme, messageTheme?.text)
            } else if (basketState.messages.isNotEmpty()) {
                // The state's messages are not displayed themselves; their presence only decides
                // whether the configured basket message is shown. That message is styled from the
                // basket theme selected by the current variant key.
                MessageSection(
                    Modifier.fillMaxWidth(),
                    LocalThemeConfig.current.basketTheme[LocalThemeVariant.current.key]?.basketMessage,
                    LocalVennConfig.current.info.basketMessage
                )
            }
        }

        // ── Checkout buttons ───────────────────────────────────────────────
        AnimatedVisibility(visible = basketState.paymentState == CheckoutState.PaymentState.CanPay) {
            // This section is composed only while the payment state is CanPay, and
            // AnimatedVisibility animates it in and out when that state changes.
            Column(modifier = Modifier.themedPadding(theme?.buttons?.checkout?.padding)) {
                showPaymentOptions(
                    modifier = Modifier,
                    paymentMethodOptions = basketState.paymentMethodOptions,
                    onTabbyPayClicked = onTabbyPayClicked,
                    onGooglePayClicked = onGooglePayClicked
                )
                Spacer(modifier = Modifier.height(8.dp))
                // A theme without checkout text falls back to the localized checkout string.
                val text = theme?.buttons?.checkout?.text ?: stringResource(R.string.checkout)
                ThemedText(
                    text = text,
                    style = theme?.buttons?.checkout,
                    onClick = { onCheckoutClicked() }
                )
            }
        }
        // The spinner needs both PaymentInProgress and a themed buttons block, so an unthemed
        // basket shows nothing while payment runs.
        AnimatedVisibility(visible = basketState.paymentState == CheckoutState.PaymentState.PaymentInProgress && theme?.buttons != null) {
            CircularProgressIndicator()
        }
    }
}

/**
 * The footer theme comes from LocalThemeConfig's basket theme for the current variant key. Each
 * button is drawn only when that theme styles it, and Google Pay also needs isGooglePayAvailable.
 * Without a footer theme the row stays empty.
 */
@Composable
fun showPaymentOptions(
    modifier: Modifier,
    paymentMethodOptions: PaymentMethodOptions,
    onTabbyPayClicked: () -> Unit,
    onGooglePayClicked: () -> Unit
) {
    val theme = LocalThemeConfig.current.basketTheme[LocalThemeVariant.current.key]?.footer
    Row(modifier = modifier) {
        // Tabby button
        if (theme?.buttons?.tabbyPay != null) {
            // Each button has weight 1, so two visible buttons split the row evenly and a single
            // one fills it.
            TextButton(
                onClick = { onTabbyPayClicked() },
                modifier = Modifier
                    .weight(1f, true)
                    .height(36.dp)
                    .padding(12.dp)
                    .themedBackground(theme.buttons?.tabbyPay?.backgroundColor)
                    .themedBorder(theme.buttons?.tabbyPay?.borderStyle)
            ) {
                // The themed lead-in text is followed by an unstyled brand word inside the same
                // button.
                ThemedText(
                    text = "Pay Later With",
                    style = theme.buttons?.tabbyPay
                )
                Text(text = "tabby")
            }
        }

        // Google Pay button, only when the payment method is available
        if (theme?.buttons?.googlePay != null && paymentMethodOptions.isGooglePayAvailable) {
            // The 8 dp gap is added together with the Google Pay button, so it also appears when
            // the Tabby button is absent.
            Spacer(modifier = Modifier.width(8.dp))
            TextButton(
                onClick = { onGooglePayClicked() },
                modifier = Modifier
                    .weight(1f, true)
                    .height(44.dp)
                    .themedBackground(theme.buttons?.googlePay?.backgroundColor)
                    .themedBorder(theme.buttons?.googlePay?.borderStyle)
            ) {
                // The label is plain Text; only the background and border come from the theme.
                Text(text = "Google Pay")
            }
        }
    }
}
