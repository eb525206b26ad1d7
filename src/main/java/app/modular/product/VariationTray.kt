/*
 * Renders a tray for picking a product variation, made of a header row of cancel, title and done
 * labels, a scrolling list of variations with the selected one annotated, and an add-to-basket
 * label. The tray draws content only when the view state is Ready. Taps leave through the
 * callbacks: list rows report their variation, the bottom label calls onAddToBasket and every
 * header label calls onDismiss. Theme values are optional and, where the code supplies one, fall
 * back to string resources, zero padding, a transparent colour or a default button padding.
 */
package app.modular.product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.AnnotatedString
import app.dropdown.TextComposables
import app.dropdown.renderVenn
import app.ui.util.parseColor
import app.product3.ProductVariationState
import app.venn.core.VennConfig
import co.tapcart.app.store.R
import com.dorravex.model.config.VariationSelectorTrayTheme
import presentation.product.state.ViewState
import theme.Padding

/**
 * State arrives as the general ViewState and is narrowed to Ready before anything is drawn, so any
 * other state leaves the tray empty.
 */
@Composable
fun VariationSelectorTray(
    theme: VariationSelectorTrayTheme?,
    vennConfig: VennConfig,
    state: ViewState,
    onDismiss: () -> Unit,
    onItemClicked: (ProductVariationState) -> Unit,
    onAddToBasket: () -> Unit
) {
    renderVenn(vennConfig) {
        if (state is ViewState.Ready) {
            Column {
                TrayActions(theme = theme, onDismiss = onDismiss)
                VariationList(
                    theme = theme,
                    state = state,
                    onItemClicked = onItemClicked
                )
                // Label precedence: a drop store always shows enter_draw, even when the theme sets
                // its own text; otherwise a configured addToBasket text wins; otherwise add_to_bag
                // is shown.
                val text = when {
                    vennConfig.info.isDropStore -> {
                        stringResource(R.string.enter_draw)
                    }

                    theme?.addToBasket?.text != null -> {
                        theme.addToBasket?.text ?: run {
                            stringResource(R.string.add_to_bag)
                        }
                    }

                    else -> {
                        stringResource(R.string.add_to_bag)
                    }
                }

                // Without a configured padding the button falls back to 8 on three sides
                val newAddToBasketTheme = if (theme?.addToBasket?.padding != null) {
                    theme.addToBasket
                } else {
                    // The fallback sets no right padding, and when the theme or its addToBasket is
                    // null the safe calls leave the button theme null.
                    theme?.addToBasket?.copy(
                        padding = Padding(
                            top = 8,
                            bottom = 8,
                            left = 8
                        )
                    )
                }
                TextComposables.labeledText(
                    text = text,
                    labelTheme = newAddToBasketTheme,
                    onClick = { onAddToBasket() },
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The two weighted spacers split the leftover width evenly on either side of the title, and all
 * three labels, including done and the title, simply call onDismiss.
 */
@Composable
fun TrayActions(theme: VariationSelectorTrayTheme?, onDismiss: () -> Unit) {
    Row {
        TextComposables.annotatedText(
            text = AnnotatedString(stringResource(R.string.cancel)),
            labelTheme = theme?.cancel,
            onClick = onDismiss,
            weighted = false,
        )
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        TextComposables.annotatedText(
            text = AnnotatedString(stringResource(R.string.select_size)),
            labelTheme = theme?.title,
            onClick = onDismiss,
            weighted = false,
        )
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        TextComposables.annotatedText(
            text = AnnotatedString(stringResource(R.string.done)),
            labelTheme = theme?.done,
            onClick = onDismiss,
            weighted = false,
        )
    }
}

@Composable
fun VariationList(
    theme: VariationSelectorTrayTheme?,
    state: ViewState.Ready,
    onItemClicked: (ProductVariationState) -> Unit,
) {
    // The list is capped at 340 dp tall and scrolls beyond that; its start, end and bottom padding
    // come from the cancel, done and title label themes, each 0 when unset.
    LazyColumn(
        modifier = Modifier.heightIn(max = 340.dp),
        contentPadding = PaddingValues(
            start = (theme?.cancel?.padding?.left ?: 0).dp,
            end = (theme?.done?.padding?.right ?: 0).dp,
            bottom = (theme?.title?.padding?.bottom ?: 0).dp,
        )
    ) {
        // When the selected variation's hash changes, every key shifts by the same amount, so the
        // lazy list treats all rows as new items.
        items(
            state.product.variations,
            key = { variation ->
                variation.hashCode() + (state.selectedVariation?.hashCode() ?: 0)
            }
        ) { item ->
            val isVariationSelected = state.selectedVariation?.name == item.name
            // Selection is matched by name, so every variation whose name equals the selected one
            // is drawn as selected.
            val wrappedText = buildAnnotatedString {
                append(item.name)
                if (isVariationSelected) {
                    // Selected rows get a second line holding the introduction text; the newline
                    // is appended even when no introduction text is configured.
                    append("\n")
                    // The colour is parsed from the theme's text colour string; without one the
                    // span is transparent, which hides the introduction text.
                    withStyle(
                        style = SpanStyle(
                            color = theme?.introduction?.textStyle?.textColor?.let { Color(it.parseColor()) }
                                ?: Color.Transparent,
                        )
                    ) {
                        theme?.introduction?.text?.let { append(it) }
                    }
                }
            }
            // Selected rows use the introduction label theme and the others use the title theme,
            // and a tap reports the row's variation itself.
            TextComposables.annotatedText(
                text = wrappedText,
                labelTheme = if (isVariationSelected) theme?.introduction else theme?.title,
                onClick = { onItemClicked(item) },
            )
        }
    }
}
