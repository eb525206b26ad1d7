package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.LabelTheme

/**
 * The theme of the combined basket and wishlist screen and of its basket cells: fonts and colours
 * of the cells, the tab buttons, and the product cells and empty states of either tab. Every key
 * may be absent.
 */
@Serializable
data class DorsaTorThemeConfig(
    val brandColor: ColorConfig? = null,
    val brandFontSize: Float? = null,
    val brandFontType: String? = null,
    val buttonFontSize: Float? = null,
    val buttonFontType: String? = null,
    val buttonTextColor: ColorConfig? = null,
    val buttonUnderlineColor: ColorConfig? = null,
    val checkoutButtonBorderColor: ColorConfig? = null,
    val checkoutButtonBorderWidth: Int? = null,
    val checkoutButtonColor: ColorConfig? = null,
    val checkoutButtonCornerRadius: Int? = null,
    val checkoutButtonFontColor: ColorConfig? = null,
    val checkoutButtonFontSize: Float? = null,
    val checkoutButtonFontType: String? = null,
    val displayShadowOnCells: Boolean? = null,
    val percentageFontColor: ColorConfig? = null,
    val percentageFontSize: Float? = null,
    val percentageFontType: String? = null,
    val priceColor: ColorConfig? = null,
    val priceFontSize: Float? = null,
    val priceFontType: String? = null,
    val productTitleColor: ColorConfig? = null,
    val productTitleFontSize: Float? = null,
    val productTitleFontType: String? = null,
    val quantityButtonFontColor: ColorConfig? = null,
    val quantityButtonFontSize: Float? = null,
    val quantityButtonFontType: String? = null,
    val quantityTextFontColor: ColorConfig? = null,
    val quantityTextFontSize: Float? = null,
    val quantityTextFontType: String? = null,
    val saleColor: ColorConfig? = null,
    val saleFontSize: Float? = null,
    val saleFontType: String? = null,
    val salePriceFontColor: ColorConfig? = null,
    val salePriceFontSize: Float? = null,
    val salePriceFontType: String? = null,
    val onSalePriceFontColor: ColorConfig? = null,
    val onSalePriceFontSize: Float? = null,
    val onSalePriceFontType: String? = null,
    val originalPriceFontColor: ColorConfig? = null,
    val originalPriceFontSize: Float? = null,
    val originalPriceFontType: String? = null,
    val selectedButtonTextColor: ColorConfig? = null,
    val selectedButtonFontSize: Float? = null,
    val selectedButtonFontType: String? = null,
    val selectedButtonUnderlineColor: ColorConfig? = null,
    val titleColor: ColorConfig? = null,
    val titleFontSize: Float? = null,
    val titleFontType: String? = null,
    val totalFontColor: ColorConfig? = null,
    val totalFontSize: Float? = null,
    val totalFontType: String? = null,
    val basketTabTitle: String? = null,
    val backgroundColor: ColorConfig? = null,
    val selectedButton: LabelTheme? = null,
    val unselectedButton: LabelTheme? = null,
    val basketConfig: TabConfig? = null,
    val wishlistConfig: TabConfig? = null
)
