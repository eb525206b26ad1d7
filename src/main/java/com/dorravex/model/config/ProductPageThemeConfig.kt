/*
 * Describes optional styling for a product page, read through kotlinx.serialization. It covers the
 * navigation bar, a sticky call-to-action, a variation selector tray, and two matching groups of
 * button settings, one for add-to-basket and one for buy-now. Every property is nullable and
 * defaults to null, so any key may be left out of the input.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.navbar.NavigationBarTheme

@Serializable
data class ProductPageThemeConfig(
    @SerialName("navigationBar") val navigationBarTheme: NavigationBarTheme? = null,
    val stickyCta: ProductPageThemeCtaConfig? = null,
    val variationSelectorTrayTheme: VariationSelectorTrayTheme? = null,

    val addToBasketButtonBorderColor: ColorConfig? =null,
    val addToBasketButtonBorderWidth: Int? = null,
    val addToBasketButtonCapitalized: Boolean? = null,
    val addToBasketButtonColor: ColorConfig? = null,
    val addToBasketButtonCornerRadius: Int? = null,
    val addToBasketButtonFontSize: Int? = null,
    val addToBasketButtonFontType: String? = null,
    val addToBasketButtonTitleColor: ColorConfig? = null,
    val addToBasketButtonButtonFontType: String? = null,

    val buyNowButtonBorderColor: ColorConfig? = null,
    val buyNowButtonBorderWidth: Int? = null,
    val buyNowButtonCapitalized: Boolean? = null,
    val buyNowButtonColor: ColorConfig? = null,
    val buyNowButtonCornerRadius: Int? = null,
    val buyNowButtonFontSize: Int? = null,
    val buyNowButtonFontType: String? = null,
    val buyNowButtonTitleColor: ColorConfig? = null,
    val buyNowButtonButtonFontType: String? = null
)
