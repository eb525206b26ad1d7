/*
 * Builds the wishlist top bar from wishlistTheme.navigationBar, with an optional back button and
 * label on the left and a title centred across the full width. The back icon's tint is parsed from
 * the back button's text colour. A press dispatches the "back" link to the BasketStore through a
 * NavBack lambda.
 */
package app.wishlist.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.crypto.ToolbarStyle
import app.dropdown.ThemedText as VennText
import app.dropdown.TopBar as VennTopBar
import app.ui.util.parseColor
import app.venn.core.BasketStore
import app.wishlist3.WishlistTheme
import co.tapcart.app.storefront.R

/**
 * Top bar for the wishlist. BackButtonLowercaseTitle and UppercaseTitle draw the same bar with a
 * box, a back row and a centred title. Any other style draws nothing.
 */
@Composable
fun WishlistHeader(
	fragmentStyle: ToolbarStyle,
	wishlistTheme: WishlistTheme,
	buttonLinker: BasketStore,
	alternateTitle: String? = null,
	showBack: Boolean,
) {
	when (fragmentStyle) {
		ToolbarStyle.BackButtonLowercaseTitle, ToolbarStyle.UppercaseTitle -> {
			VennTopBar(theme = wishlistTheme.navigationBar, buttonLinker = buttonLinker) {
				// The full-width Box lets the title centre on the whole bar rather than after the
				// back row.
				Box(Modifier.fillMaxWidth(1.0f)) {
					// A missing navigation bar or back button passes null to parseColor.
					val backTint = parseColor(wishlistTheme.navigationBar?.backButton?.textStyle?.textColor)
					// The row sits at the Box's start, so the centred title is laid over it rather
					// than beside it.
					Row(verticalAlignment = Alignment.CenterVertically) {
						if (showBack) {
							// The style only chooses which class is used; both lambdas and both
							// icons behave the same.
							IconButton(
								if (fragmentStyle == ToolbarStyle.BackButtonLowercaseTitle) NavBackLambda(buttonLinker) else NavBackLambdaAlt(buttonLinker),
								Modifier.size(32.dp),
							) {
								if (fragmentStyle == ToolbarStyle.BackButtonLowercaseTitle) BackIcon(backTint) else BackIconAlt(backTint)
							}
							// The label appears only when the theme defines a back button; a null
							// text draws an empty string.
							val backButton = wishlistTheme.navigationBar?.backButton
							if (backButton != null) {
								VennText(backButton.text ?: "", backButton)
							}
						}
					}
					// A missing bar or title falls back to the localised wishlist string, while
					// the title style is passed as it is, possibly null.
					val titleText = wishlistTheme.navigationBar?.title?.text ?: stringResource(R.string.wishlist)
					VennText(titleText, wishlistTheme.navigationBar?.title, Modifier.align(Alignment.Center))
				}
			}
		}
		else -> Unit
	}
}
