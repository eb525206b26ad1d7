/*
 * Builds a themed top app bar whose buttons come from the navigation bar options and act on their
 * links through BasketStore. TopBar resolves the background, the elevation and which option list
 * goes on each side, then places the buttons around the caller's slots. NavigationButton draws one
 * option as an image, a title or both.
 */
package app.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.venn.core.BasketStore
import app.venn.core.BasketStore.BasketStoreDefaults.dispatchBasketDefault
import co.tapcart.app.id_QaPyGxehK5.R
import theme.navbar.NavigationBarOptionsItem
import theme.navbar.NavigationBarTheme
import app.ui.util.parseColor as parseColorHex

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    theme: NavigationBarTheme?,
    buttonLinker: BasketStore,
    leadingContent: @Composable (RowScope.() -> Unit) = {},
    trailingContent: @Composable (RowScope.() -> Unit) = {},
    mainContent: @Composable (RowScope.() -> Unit)
) {
    // A hidden theme composes nothing. A null theme still draws a transparent bar with zero
    // elevation, holding only the caller's slots.
    if (theme?.hidden == true)
        return

    Column {
        TopAppBar(
            modifier = modifier,
            backgroundColor = theme?.backgroundColor?.let { Color(parseColorHex(it)) } ?: Color.Transparent,
            elevation = (theme?.elevation?.value ?: 0).dp
        ) {
            // In right-to-left layouts the left and right button groups swap sides.
            val leftButtons = if (LocalLayoutDirection.current == LayoutDirection.Ltr) {
                theme?.options?.leading
            } else {
                theme?.options?.trailing
            }
            val rightButtons = if (LocalLayoutDirection.current == LayoutDirection.Ltr) {
                theme?.options?.trailing
            } else {
                theme?.options?.leading
            }

            // Inside the bar row the order is left buttons, leadingContent, mainContent, right
            // buttons, then trailingContent. Here map is used only to emit each button.
            leftButtons?.map { NavigationButton(button = it, buttonLinker = buttonLinker) }
            leadingContent()
            mainContent()
            rightButtons?.map { NavigationButton(button = it, buttonLinker = buttonLinker) }
            trailingContent()
        }
    }
}

/**
 * Every clickable element here calls dispatchBasketDefault with the option's link, so what a click
 * does depends on the link data.
 */
@Composable
fun NavigationButton(button: NavigationBarOptionsItem, buttonLinker: BasketStore) {
    if (button.icon != null) {
        val linkConfig = button.link

        // Only these four link types get an image. Any other type leaves icon null, so the option
        // shows at most its title.
        val icon = when (linkConfig.type) {
            "bookmarks" -> LocalWishlistIcons.current.getBookmarkIcon()
            "back" -> painterResource(id = R.drawable.ic_chevron_left)
            "basket" -> painterResource(id = R.drawable.ic_basket)
            "account" -> painterResource(id = R.drawable.ic_profile_account)
            else -> null
        }

        icon?.let {
            Image(
                painter = it,
                contentDescription = null,
                modifier = Modifier
                    .clickable { dispatchBasketDefault(buttonLinker, button.link) }
                    .size(36.dp)
            )
        }

        // An option with both an image and a non-blank title shows two separate clickable
        // elements.
        if (!button.link.title.isNullOrBlank()) {
            IconButton(onClick = { dispatchBasketDefault(buttonLinker, button.link) }) {
                Text(text = button.link.title ?: "")
            }
        }
    } else {
        // With no icon a text button is always shown, even when the title is null and renders as
        // empty text.
        IconButton(onClick = { dispatchBasketDefault(buttonLinker, button.link) }) {
            Text(text = button.link.title ?: "")
        }
    }
}
