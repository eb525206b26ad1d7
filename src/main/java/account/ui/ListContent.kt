/*
 * Draws the account list body by passing the fragment's view model, customer, tag banners and
 * theme padding to AccountScreen.
 */
package account.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.config.AccountTheme

class ListContent(
    private val accountFragment: AccountMenuFragment,
    private val theme: AccountTheme?,
) {
  @Composable
  operator fun invoke(padding: PaddingValues) {
    // The Scaffold's inner padding goes on the modifier, while the theme's list margins become
    // content padding.
    val modifier = Modifier.padding(padding)
    val viewModel = accountFragment.viewModel
    val isSellerAccount = accountFragment.isSellerAccount
    val margins = theme?.list?.padding
    // Each side missing from the theme becomes 0 dp; for example, a left margin of 12 gives a
    // start padding of 12 dp.
    val paddings =
        PaddingValues(
            start = (margins?.left?.toFloat() ?: 0f).dp,
            top = (margins?.top?.toFloat() ?: 0f).dp,
            end = (margins?.right?.toFloat() ?: 0f).dp,
            bottom = (margins?.bottom?.toFloat() ?: 0f).dp,
        )
    val vennConfig = accountFragment.vennConfig
    // A signed-out customer has no tags, so no banner matches.
    val customerTags = accountFragment.vennSharedPreferences.customer?.tags ?: emptyList()
    // Banners are shown when the customer carries at least one of their tags
    val banners =
        vennConfig.info.customerTagMessages.filter { message ->
          customerTags.any { tag -> message.tags.contains(tag) }
        }
    AccountScreen(
        modifier = modifier,
        contentPadding = paddings,
        viewModel = viewModel,
        showTitle = isSellerAccount,
        customerTagMessages = banners,
        customer = accountFragment.vennSharedPreferences.customer,
        buttonLinker = accountFragment.buttonLinker,
    )
  }
}
