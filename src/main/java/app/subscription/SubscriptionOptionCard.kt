/*
 * Renders the subscription choice as a themed Material card. The shared purchase type picks
 * between the theme's selected and unselected option styles, and that style sets the card's shape,
 * fill, border and elevation. A click runs ProductSubscriptionAction over the shared purchase
 * type, quantity, view model and view state. The card's inner layout is left to
 * SubscriptionSectionContent.
 */
package app.subscription

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.modular.product.ProductSubscriptionAction
import app.modular.product.PurchaseType
import app.modular.product.SubscriptionSectionContent
import app.ui.util.parseColor
import app.venn.core.PriceFormatter
import com.dorravex.model.config.SubscriptionOptions
import com.dorravex.model.config.SubscriptionSelectorTheme
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import presentation.product.state.ViewState

/**
 * The subscription card of the subscription selector, highlighted while the purchase type is
 * SUBSCRIPTION; a tap chooses the subscription and the variation's first selling plan.
 */
@Composable
fun SubscriptionOptionCard(
    theme: SubscriptionSelectorTheme,
    viewState: ViewState.Ready,
    purchaseType: MutableState<PurchaseType>,
    viewModel: ModularProductViewViewModel,
    localFormat: PriceFormatter,
    quantity: MutableState<Int>,
    footerText: String?,
    subscriptionOptions: SubscriptionOptions?,
) {
    // Because purchaseType is a MutableState read here, a change made by any other card restyles
    // this one on recomposition. Any purchase type other than SUBSCRIPTION gets the unselected
    // style.
    val background = if (purchaseType.value == PurchaseType.SUBSCRIPTION) theme.selectedOption else theme.unselectedOption
    // The click action is built from the same shared states, so what it writes reaches every
    // composable reading purchaseType and quantity. Corner radius, border width and elevation are
    // raw numbers from the chosen style turned into dp, and colours are strings run through
    // parseColor.
    Card(
        modifier = Modifier.clickable(onClick = ProductSubscriptionAction(purchaseType, viewModel, viewState, quantity)),
        shape = RoundedCornerShape(background.border.cornerRadius.dp),
        backgroundColor = Color(parseColor(background.backgroundColor)),
        border = BorderStroke(background.border.width.dp, SolidColor(Color(parseColor(background.border.color)))),
        elevation = background.elevation.dp,
    ) {
        // The chosen style is passed down as well, so the content can match the card's selected or
        // unselected look.
        SubscriptionSectionContent(
            background, theme, purchaseType, viewState, localFormat, subscriptionOptions, viewModel, quantity, footerText
        )
    }
}
