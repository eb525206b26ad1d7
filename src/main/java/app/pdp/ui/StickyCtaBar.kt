/*
 * Renders the sticky call-to-action row of a product page from a ready page state: an optional
 * buy-now button, an optional wishlist bookmark and an optional add-to-bag button. Which pieces
 * appear depends on the themes and the wishlist flag in the sticky CTA state. Each click is passed
 * to one of the caller's callbacks. The only state held here is the bookmark's selected flag,
 * which the icon flips itself before reporting the click.
 */
package app.pdp.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.dropdown.LocalVennConfig
import app.dropdown.TextComposables
import app.dropdown.withBackground
import presentation.pdp.PageState
import theme.Padding

/***
 * Spacing between the buy-now and add-to-bag buttons
 */
val StickyCtaSpacing: Dp = 16.dp

// --- Main Content Composables ---

@Composable
fun PdpStickyCta(
    modifier: Modifier,
    pdpState: PageState.Ready,
    onBuyNowClicked: () -> Unit,
    onAddToBagClicked: () -> Unit,
    onAddToWishlistClicked: () -> Unit
) {
    // The cast is unchecked, so callers must only compose this while stickyCtaState is Show; any
    // other state throws a ClassCastException here.
    val state: PageState.StickyCtaState.Show = pdpState.stickyCtaState as PageState.StickyCtaState.Show

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        Spacer(modifier = Modifier.height(4.dp))
        // IntrinsicSize.Min sets the row height to its children's minimum intrinsic height, so the
        // bookmark's fillMaxHeight matches the button height and aspectRatio(1f) makes it a square
        // of that size.
        Row(
            modifier = Modifier.padding(2.dp).fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Center
        ) {
            // Buy-now button
            when {
                // A null buy-now theme hides the button, and the add-to-bag side then takes the
                // whole row width.
                state.buyNowTheme != null -> {
                    TextComposables.labeledText(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.buy_now),
                        labelTheme = state.buyNowTheme,
                        onClick = {
                            if (pdpState.selectedVariant != null) {
                                // With no variant selected the tap is ignored, even though the
                                // button stays enabled.
                                onBuyNowClicked()
                            }
                        },
                        enabled = true
                    )
                }
            }

            // The gap is added only when both buttons are shown, so a single button has no stray
            // leading or trailing space.
            if (state.addToBagTheme != null && state.buyNowTheme != null) {
                Spacer(modifier = Modifier.width(StickyCtaSpacing))
            }

            // Wishlist icon and add-to-bag button
            when {
                state.addToBagTheme != null -> {
                    if (state.addToWishlistEnabled) {
                        // Seeded once from the product's wishlist flag and afterwards changed only
                        // by taps on this icon.
                        var selected by remember { mutableStateOf(pdpState.product.isInWishlist) }

                        Icon(
                            painter = painterResource(
                                id = if (selected) {
                                    R.drawable.ic_bookmark_cta_filled
                                } else {
                                    R.drawable.ic_bookmark_cta
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable {
                                    // Flipping before the callback updates the icon on the tap
                                    // itself, without waiting for the page state to change.
                                    selected = !selected
                                    onAddToWishlistClicked()
                                }
                                .withBackground(state.addToBagTheme?.backgroundColor)
                                .padding(12.dp)
                                .fillMaxHeight()
                                .aspectRatio(1f),
                            tint = Color.White
                        )
                    }

                    // Weight 1f lets this button share the leftover width equally with the buy-now
                    // button, after the fixed square bookmark.
                    TextComposables.labeledText(
                        modifier = Modifier.weight(1f),
                        text = when {
                            // Preview products always show the notify-me label, even when the
                            // theme carries its own text.
                            pdpState.product.isPreview -> stringResource(R.string.notify_me)
                            // When the theme has no text, the lowercase word "cart" in the
                            // localized label is replaced by the configured basket title; with
                            // title "bag", "Add to cart" becomes "Add to bag", and a null title
                            // leaves the label unchanged.
                            state.addToBagTheme?.text != null ->
                                state.addToBagTheme?.text ?: stringResource(R.string.add_to_bag)
                            else -> stringResource(R.string.add_to_bag).replace(
                                "cart",
                                LocalVennConfig.current.info.basketTitle ?: "cart"
                            )
                        },
                        // Missing padding values default to zero
                        labelTheme = state.addToBagTheme?.let { theme ->
                            theme.copy(
                                padding = Padding(
                                    left = theme.padding?.left ?: 0,
                                    right = theme.padding?.right ?: 0,
                                    bottom = theme.padding?.bottom ?: 0,
                                    top = theme.padding?.top ?: 0
                                )
                            )
                        },
                        onClick = { onAddToBagClicked() },
                        enabled = true
                    )
                }
            }
        }
        // Extra bottom space (8dp against 4dp on top) keeps the buttons off the bottom edge.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
