/*
 * Serializable header styling for order screens, with optional order status and delivery address
 * labels.
 */
package library.theme.orders

import kotlinx.serialization.Serializable
import theme.LabelTheme
import theme.base.BaseTheme

@Serializable
data class OrderHeaderTheme(
    val orderStatus: LabelTheme? = null,
    val deliveryAddress: LabelTheme? = null
) : BaseTheme()
