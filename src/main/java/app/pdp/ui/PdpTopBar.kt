package app.pdp.ui

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dropdown.LocalVennConfig
import app.dropdown.TopBar
import app.venn.core.BasketStore

/**
 * The product page's top bar, drawn over the page: a back button, then the product page theme's
 * navigation bar buttons, whose links go to the page's BasketStore.
 */
@Composable
fun PdpTopBar(modifier: Modifier, buttonLinker: BasketStore, onBackPressed: () -> Unit) {
    TopBar(
        modifier = modifier,
        theme = LocalVennConfig.current.theme2.productPageTheme?.navigationBarTheme,
        buttonLinker = buttonLinker,
        leadingContent = { IconButton(onClick = onBackPressed, content = StickyCtaSingletons.backIcon) },
        mainContent = StickyCtaSingletons.topBarSpacer,
    )
}
