/*
 * Renders the subscription management screen by switching on the view model's current
 * SubscriptionState. Loading and Ready respect the scaffold padding. Error and Empty reuse
 * ButtonList with different theme sections, and Idle shows a reload message. The Ready branch
 * delegates list items to ProductListContent and shares a cancel-pending flag with it.
 */
package app.hilt.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dropdown.ButtonList
import app.dropdown.LoadingIndicatorHolder
import app.dropdown.TextComposables
import app.dropdown.applyPadding
import app.theme.TextStyles
import com.dorravex.android.ui.product.SubscriptionManagementViewModel
import com.dorravex.model.config.SubscriptionManagementTheme

class SubscriptionStateContent(private val presenter: SubscriptionManagementFragment, private val theme: SubscriptionManagementTheme?) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The flag starts false and is remembered across recompositions. The same instance goes to
        // ProductListContent, so list items read and write one shared value.
        val pendingCancel = remember { mutableStateOf(false) }
        // The presenter's view model must be a SubscriptionManagementViewModel, or this cast
        // throws ClassCastException.
        val viewModel = presenter.viewModel.value as SubscriptionManagementViewModel
        val state = viewModel.state
        when (val value = state.value) {
            is SubscriptionState.Loading -> Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                LoadingIndicatorHolder.LoadingIndicator()
            }
            is SubscriptionState.Ready -> Box(modifier = Modifier.padding(padding)) {
                LazyColumn(
                    modifier = Modifier.applyPadding(theme?.externalPadding),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = { ProductListContent(state, presenter, theme, pendingCancel)(this) }
                )
            }
            // Error uses the theme's loggedOutState section, while Empty below uses emptyState.
            // Both receive the presenter's buttonLinker.
            SubscriptionState.Error -> ButtonList(modifier = Modifier.fillMaxSize().padding(padding), theme = theme?.loggedOutState, buttonLinker = presenter.buttonLinker)
            SubscriptionState.Empty -> ButtonList(modifier = Modifier.fillMaxSize().padding(padding), theme = theme?.emptyState, buttonLinker = presenter.buttonLinker)
            // Unlike the other branches, Idle ignores the scaffold padding and centres its message
            // over the full size.
            SubscriptionState.Idle -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                TextComposables.labeledText(text = "Something went wrong, please reload the page", style = TextStyles.centeredTitleStyle)
            }
            else -> {}
        }
    }
}
