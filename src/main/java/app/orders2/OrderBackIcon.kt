/*
 * Draws the left-chevron back icon for the orders top bar, with no content description and a tint
 * parsed from the theme's back-button colour value.
 */
package app.orders2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import co.tapcart.app.shop.R
import colors.parseColorInt
import screentheme.OrdersScreenTheme

@Composable
internal fun OrderBackIcon(state: OrdersScreenTheme) = Icon(
    painter = painterResource(id = R.drawable.ic_chevron_left),
    contentDescription = null,
    tint = Color(parseColorInt(state.navigationBar.backButton?.color?.value)),
)
