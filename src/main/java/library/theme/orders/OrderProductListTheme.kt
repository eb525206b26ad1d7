/*
 * Serializable product-list styling, with optional title and total-cost labels and a list theme
 * that defaults to ListTheme().
 */
package library.theme.orders

import kotlinx.serialization.Serializable
import theme.LabelTheme
import theme.ListTheme
import theme.base.BaseTheme

@Serializable
data class OrderProductListTheme(
    val title: LabelTheme? = null,
    val totalCost: LabelTheme? = null,
    val list: ListTheme = ListTheme()
) : BaseTheme()
