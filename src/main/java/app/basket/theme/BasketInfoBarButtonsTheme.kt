/*
 * Serializable theme holding optional label styles for the basket info bar's checkout and payment
 * buttons, each null when absent.
 */
package app.basket.theme

import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
data class BasketInfoBarButtonsTheme(
    val checkout: LabelTheme? = null,
    val googlePay: LabelTheme? = null,
    val applePay: LabelTheme? = null,
    val tabbyPay: LabelTheme? = null
) {
    companion object
}
