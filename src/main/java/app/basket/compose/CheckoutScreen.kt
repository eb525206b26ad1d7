/*
 * Renders the basket checkout screen from a CheckoutState: a Scaffold whose top bar appears only
 * for two toolbar styles, and whose body fades between the item list with its summary, the
 * empty-basket view and a loading indicator. The basket theme is looked up from composition locals
 * by the current variant key and passed into the title, the empty view and the footer. Every user
 * action leaves through the passed callbacks or the button linker. A separate terms dialog writes
 * its result back into two caller-owned states.
 */
package app.basket.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.cards.ui.CardInteractionListener
import app.checkout.CheckoutState
import app.dropdown.LoadingIndicatorHolder.LoadingIndicator
import app.dropdown.LocalDefaultModifier as LocalThemeVariant
import app.dropdown.LocalThemeConfig
import app.dropdown.TopBar as AppTopBar
import app.core.AppConfig
import app.venn.core.BasketStore as ButtonLinker
import app.venn.core.PriceFormatter
import app.cards.ui.ProductCardFactory
import app.basket.theme.BasketTheme
import app.crypto.ToolbarStyle
import app.dropdown.ThemedText
import app.venn.core.BasketStore.BasketStoreDefaults.dispatchBasketDefault
import co.tapcart.app.id_QaPyGxehK5.R
import app.ui.util.parseColor
import theme.navbar.NavigationBarOptions

@Composable
fun showCheckoutContent(
    state: CheckoutState,
    productCardProvider: ProductCardFactory,
    localFormat: PriceFormatter,
    fragmentStyle: ToolbarStyle,
    interactionListener: CardInteractionListener,
    buttonLinker: ButtonLinker,
    onApplyClicked: (String) -> Unit,
    onTabbyPayClicked: () -> Unit,
    onCheckoutClicked: () -> Unit,
    onGooglePayClicked: () -> Unit,
    vennConfig: AppConfig
) {
    // Null when the theme config has no entry for the current variant key; every later theme read
    // goes through ?. so the screen then falls back to defaults.
    val basketTheme = LocalThemeConfig.current.basketTheme[LocalThemeVariant.current.key]
    // A configured hex list background overrides the app default. It falls back whenever the
    // theme or its colour is absent.
    val customBackground = basketTheme?.list?.backgroundColor?.let { Color(parseColor(it)) }
    val backgroundColor = customBackground ?: MaterialTheme.colors.background
    // For any toolbar style other than the two checked below, the top bar slot stays empty and no
    // bar is drawn.
    Scaffold(
        topBar = {
            if (fragmentStyle == ToolbarStyle.BackButtonLowercaseTitle || fragmentStyle == ToolbarStyle.UppercaseTitle) {
                // Null when the theme or its navigation bar is absent; copy keeps every other
                // navigation bar field and only swaps the options.
                val navigationBarTheme = basketTheme?.navigationBar?.let { navigationBar ->
                    navigationBar.copy(
                        // Uppercase titles ignore the configured navigation bar options.
                        options = if (fragmentStyle == ToolbarStyle.UppercaseTitle) {
                            NavigationBarOptions()
                        } else {
                            // Keeps the configured options for the lowercase style.
                            navigationBar.options
                        }
                    )
                }
                AppTopBar(
                    theme = navigationBarTheme,
                    buttonLinker = buttonLinker,
                    mainContent = { TopBarTitle(basketTheme, fragmentStyle, vennConfig) },
                )
            }
        },
        backgroundColor = backgroundColor
    ) { padding ->
        if (state is CheckoutState.Ready) {
            // The two Ready blocks have opposite conditions, so exactly one is visible at a time;
            // removing the last item (1 to 0) fades the list out while the empty view fades in.
            // When state leaves Ready, both blocks drop out of composition without a fade.
            AnimatedVisibility(visible = state.items.isNotEmpty(), enter = fadeIn(), exit = fadeOut()) {
                BasketContent(
                    padding,
                    localFormat,
                    state,
                    onApplyClicked,
                    onTabbyPayClicked,
                    onCheckoutClicked,
                    onGooglePayClicked,
                    productCardProvider,
                    interactionListener
                )
            }
            AnimatedVisibility(visible = state.items.isEmpty(), enter = fadeIn(), exit = fadeOut()) {
                EmptyBasketContent(basketTheme, state, buttonLinker, productCardProvider, interactionListener)
            }
        }
        // This is checked outside the Ready branch, so the indicator fades on its own; any state
        // that is neither Ready nor Loading leaves the body blank.
        AnimatedVisibility(visible = state is CheckoutState.Loading, enter = fadeIn(), exit = fadeOut()) {
            LoadingIndicator()
        }
    }
}

/**
 * Always shows the dialog when composed, so the caller must compose it only while openDialog is
 * true. Only the confirm button sets termsAccepted to true; cancel and outside dismissal close the
 * dialog but never set it to false.
 */
@Composable
fun showTermsDialog(
    title: String,
    content: String,
    openDialog: MutableState<Boolean>,
    termsAccepted: MutableState<Boolean>
) {
    MaterialTheme {
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    termsAccepted.value = true
                    openDialog.value = false
                }) {
                    // Button labels use the platform's own OK and Cancel strings, so they follow
                    // the device language.
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { openDialog.value = false }) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            },
            title = { Text(text = title) },
            text = { Text(text = content) }
        )
    }
}

/**
 * The basket's title: the configured basket title, else the drop-store or basket label, in the
 * navigation bar's title style; upper case for the uppercase style.
 */
@Composable
private fun TopBarTitle(basketTheme: BasketTheme?, fragmentStyle: ToolbarStyle, vennConfig: AppConfig) {
    // A configured basketTitle wins; otherwise isDropStore picks between the two string resources.
    // Kotlin's uppercase() is locale-invariant, so the uppercase title does not depend on the
    // device locale.
    val title = vennConfig.info.basketTitle
        ?: stringResource(if (vennConfig.info.isDropStore) R.string.label_my_entry else R.string.basket)
    ThemedText(
        text = if (fragmentStyle == ToolbarStyle.UppercaseTitle) title.uppercase() else title,
        style = basketTheme?.navigationBar?.title
    )
}

/**
 * The basket's lines above its summary (totals, discount code and checkout buttons), in the
 * theme's footer style.
 */
@Composable
private fun BasketContent(
    padding: PaddingValues,
    localFormat: PriceFormatter,
    state: CheckoutState.Ready,
    onApplyClicked: (String) -> Unit,
    onTabbyPayClicked: () -> Unit,
    onCheckoutClicked: () -> Unit,
    onGooglePayClicked: () -> Unit,
    productCardProvider: ProductCardFactory,
    interactionListener: CardInteractionListener
) {
    val basketTheme = LocalThemeConfig.current.basketTheme[LocalThemeVariant.current.key]
    // The Scaffold padding keeps the content clear of the top bar; weight(1f) gives the item list
    // all the height left after the summary takes its natural height.
    Column(modifier = Modifier.padding(padding).fillMaxSize()) {
        BasketItemsList(Modifier.weight(1f), state, productCardProvider, interactionListener)
        showBasketSummary(
            Modifier.fillMaxWidth(),
            localFormat,
            state,
            basketTheme?.footer,
            onApplyClicked,
            onTabbyPayClicked,
            onCheckoutClicked,
            onGooglePayClicked
        )
    }
}

/**
 * The empty basket: the theme's message, its buttons, each opening its link, and the upsell
 * products when the theme shows them.
 */
@Composable
private fun EmptyBasketContent(
    basketTheme: BasketTheme?,
    state: CheckoutState.Ready,
    buttonLinker: ButtonLinker,
    productCardProvider: ProductCardFactory,
    interactionListener: CardInteractionListener
) {
    val emptyState = basketTheme?.emptyState
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        ThemedText(
            text = emptyState?.message?.text ?: stringResource(R.string.empty_basket),
            style = emptyState?.message
        )
        // A button with no label text renders an empty string but stays clickable; each click
        // hands that button's link to dispatchBasketDefault along with the button linker.
        emptyState?.buttons?.forEach { button ->
            ThemedText(
                text = button.label.text.orEmpty(),
                style = button.label,
                onClick = { dispatchBasketDefault(buttonLinker, button.link) }
            )
        }
        // A null displayUpsell counts as false, so upsell products show only when the theme
        // explicitly enables them.
        if (emptyState?.displayUpsell == true) {
            BasketUpsell(
                products = state.upsellProducts,
                productCardProvider = productCardProvider,
                interactionListener = interactionListener
            )
        }
    }
}
