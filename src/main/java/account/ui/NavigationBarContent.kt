/*
 * Draws the account top bar from the theme's navigation bar settings. It adds a back button only
 * for the back-button toolbar style and shows a title chosen by account type.
 */
package account.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.tapcart.app.store.R
import com.dorravex.model.config.AccountTheme
import app.dropdown.ThemedText as VennText
import app.venn.core.BasketStore
import app.dropdown.TopBar
import app.storeinfo.LinkConfig
import app.account.ToolbarStyle

class NavigationBarContent(
    private val theme: AccountTheme?,
    private val accountFragment: AccountMenuFragment,
) {
  @Composable
  operator fun invoke() {
    // When the theme or its navigation bar is null, no top bar is drawn.
    theme?.navigationBar?.let { navigationBarTheme ->
      TopBar(
        theme = navigationBarTheme,
        buttonLinker = accountFragment.buttonLinker,
        leadingContent = {
          if (accountFragment.toolbarStyle == ToolbarStyle.BackButton) {
            // Back is sent as a "back" link through the same dispatcher and buttonLinker that the
            // menu's links use.
            IconButton(onClick = { BasketStore.BasketStoreDefaults.dispatchBasketDefault(accountFragment.buttonLinker, LinkConfig("back")) }) {
              Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
          }
        },
        mainContent = {
          val title = stringResource(
            if (accountFragment.isSellerAccount) R.string.seller_account else R.string.account,
          )
          VennText(
            text = title,
            style = theme?.navigationBar?.title,
          )
        },
      )
    }
  }
}
