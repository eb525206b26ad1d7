package com.dorravex.android.model.config

import com.squareup.moshi.JsonClass

// Theme colours, text field and basket styling read from the app config.
@JsonClass(generateAdapter = true)
data class ThemeConfig(val id: String, val storekey: String, val dorsaTorTheme: DorsaTorThemeConfig? = null, val productPageTheme: ProductPageThemeConfig? = null, val tabBarTintColor: ColorConfig = colorFromHex("#000000"), val navigationBarTitleColor: ColorConfig = colorFromHex("#000000"), val ctaBackgroundColor: ColorConfig? = null, val ctaGradient: List<ColorConfig>? = null, val basketCTAButtonColor: ColorConfig? = null, val basketCTAUppercase: Boolean? = null, val filterCTAColor: ColorConfig? = null, val textFieldTextColor: ColorConfig? = null, val textFieldBackgroundColor: ColorConfig? = null, val textFieldPlaceholderColor: ColorConfig? = null, val textFieldBorderColor: ColorConfig? = null, val textFieldBorderRadius: Int? = null, val textFieldBorderWidth: Int? = null, val basketPriceFontType: String? = null, val basketProductPriceFontSize: Int? = null, val basketProductPriceColor: ColorConfig? = null, val basketProductTitleFontType: String? = null, val basketProductTitleFontSize: Int? = null, val basketProductTitleColor: ColorConfig? = null, val backgroundColor: ColorConfig = colorFromHex("#000000"))
