/*
 * Draws a search screen's top-bar title, with an optional back button before it. Only the
 * BackButtonLowercaseTitle style shows the button. A click dispatches a LinkConfig of "back"
 * through BasketStoreDefaults with the stored BasketStore.
 */
package app.discover2

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.crypto.ToolbarStyle
import app.storeinfo.LinkConfig
import app.venn.core.BasketStore
import app.venn.core.BasketStore.BasketStoreDefaults
import co.tapcart.app.store.R

class SearchTopBarTitle(
    private val titleStyle: ToolbarStyle,
    private val titleText: String?,
    private val backAction: BasketStore
) {

    @Composable
    fun Content() {
        if (titleStyle == ToolbarStyle.BackButtonLowercaseTitle) {
            // The click lambda captures backAction, so every click dispatches through this
            // instance's BasketStore.
            IconButton(onClick = { BasketStoreDefaults.dispatchBasketDefault(backAction, LinkConfig("back")) }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
        // A null titleText falls back to the shop string resource, so callers may omit the title.
        val resolvedTitle = titleText ?: stringResource(R.string.shop)
        Text(resolvedTitle, color = colorResource(R.color.toolbarTextColor))
    }
}
