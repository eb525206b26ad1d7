package app.basket.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.cards.ui.CardInteractionListener
import app.checkout.CheckoutState
import app.components.AppTopBar
import app.components.LoadingIndicator
import app.components.LocalThemeConfig
import app.components.LocalThemeVariant
import app.core.AppConfig
import app.core.ButtonLinker
import app.venn.core.PriceFormatter
import app.cards.ui.ProductCardFactory
import app.theme.AppTheme
import app.crypto.ToolbarStyle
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
    // Looked up per active theme variant, so this is null when the variant has no basket entry.
    // Every later use goes through safe calls.
    val basketTheme = LocalThemeConfig.current.basketTheme[LocalThemeVariant.current.key]
    // A configured hex background overrides the app default. It falls back whenever the theme, its
    // background or its colour is absent.
    val customBackground = basketTheme?.background?.color?.let { Color(parseColor(it)) }
    val backgroundColor = customBackground ?: AppTheme.colors.background
    Scaffold(
        topBar = {
            if (fragmentStyle == ToolbarStyle.BackButtonLowercaseTitle || fragmentStyle == ToolbarStyle.UppercaseTitle) {
                // A top bar is only built for these two toolbar styles; any other style leaves the
                // scaffold without one. This is null when the basket theme has no navigation bar.
                val navigationBarTheme = basketTheme?.navigationBar?.let { navigationBar ->
                    navigationBar.copy(
                        // Uppercase titles ignore the configured navigation bar options.
                        options = if (fragmentStyle == ToolbarStyle.UppercaseTitle) {
                            NavigationBarOptions(null)
                        } else {
                            // Keeps the configured options for the lowercase style, substituting
                            // empty options so the copied bar never carries null options.
                            navigationBar.options ?: NavigationBarOptions(null)
                        }
                    )
                }
                AppTopBar(
                    theme = navigationBarTheme,
                    buttonLinker = buttonLinker,
                    navigationIcon = { TopBarTitle(basketTheme, fragmentStyle, buttonLinker) },
                    actions = { TopBarActions(basketTheme, vennConfig, fragmentStyle) }
                )
            }
        },
        backgroundColor = backgroundColor
    ) { padding ->
        if (state is CheckoutState.Loaded) {
            // The two visibility conditions are exact complements. Emptying the basket therefore
            // cross-fades from the list to the empty view.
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
        // Kept outside the Loaded check so it can fade out while loaded content fades in. States
        // other than Loading and Loaded show no content.
        AnimatedVisibility(visible = state is CheckoutState.Loading, enter = fadeIn(), exit = fadeOut()) {
            LoadingIndicator()
        }
    }
}

@Composable
fun showTermsDialog(
    title: String,
    content: String,
    openDialog: MutableState<Boolean>,
    termsAccepted: MutableState<Boolean>
) {
    MaterialTheme {
        // Dismissing or cancelling only closes the dialog. termsAccepted is never set back to
        // false here, so an earlier acceptance persists.
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    termsAccepted.value = true
                    openDialog.value = false
                }) {
                    // Platform OK and Cancel strings are used, so the labels follow the device
                    // locale without app resources.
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
