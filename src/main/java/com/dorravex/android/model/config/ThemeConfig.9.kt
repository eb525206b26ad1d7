package com.dorravex.android.model.config

import com.squareup.moshi.JsonClass
import com.dorravex.android.model.config.theme.brands.BrandsTheme

/**
 * Moshi generates the JSON adapter for this class. Nullable properties decode to null when their
 * key is absent or explicitly null. The non-null Boolean and Int properties have no defaults, so a
 * payload that omits one of them, or sends null for it, fails to parse with a JsonDataException
 * instead of producing a partial theme.
 */
@JsonClass(generateAdapter = true)
data class ThemeConfig(
    val id: String?,
    val storekey: String?,
    val dorsaTorTheme: DorsaTorThemeConfig?,
    val productPageTheme: ProductPageThemeConfig?,
    val tabBarTintColor: ColorConfig?,
    val navigationBarTitleColor: ColorConfig?,
    val ctaBackgroundColor: ColorConfig?,
    val ctaGradient: List<ColorConfig>?,
    val basketCTAButtonColor: ColorConfig?,
    val basketCTAUppercase: Boolean?,
    val filterCTAColor: ColorConfig?,
    val textFieldTextColor: ColorConfig?,
    val textFieldBackgroundColor: ColorConfig?,
    val textFieldPlaceholderColor: ColorConfig?,
    val textFieldBorderColor: ColorConfig?,
    val textFieldBorderRadius: Int?,
    val textFieldBorderWidth: Int?,
    val basketPriceFontType: String?,
    val basketProductPriceFontSize: Int?,
    val basketProductPriceColor: ColorConfig?,
    val basketProductTitleFontType: String?,
    val basketProductTitleFontSize: Int?,
    val basketProductTitleColor: ColorConfig?,
    val backgroundColor: ColorConfig?,
    val discoverBackgroundColor: ColorConfig?,
    val badgeColor: ColorConfig?,
    val statusBarStyle: String?,
    val isTabBarTranslucent: Boolean,
    val basketCellCapitalizeProductTitle: Boolean,
    val basketCellPriceFontColor: ColorConfig?,
    val basketCellPriceFontSize: Int?,
    val basketCellPriceFontType: String?,
    val basketCellProductTitleFontColor: ColorConfig?,
    val basketCellProductTitleFontSize: Int?,
    val basketCellProductTitleFontType: String?,
    val basketCellProductVariationFontColor: ColorConfig?,
    val basketCellProductVariationFontSize: Int?,
    val basketCellProductVariationFontType: String?,
    val basketDisplayPercentageOff: Boolean,
    val basketMessageFontColor: ColorConfig?,
    val basketMessageFontType: String?,
    val basketLabelFontSize: Int?,
    val bookmarkColor: ColorConfig?,
    val titleColor: ColorConfig?,
    val priceColor: ColorConfig?,
    val ctaTitleColor: ColorConfig?,
    val ctaBorderColor: ColorConfig?,
    val ctaBorderWidth: Int,
    val ctaCornerRadius: Int,
    val checkoutSpacerColor: ColorConfig?,
    val checkoutSpacerHeight: Int?,
    val saleColor: ColorConfig?,
    val navigationBarTint: ColorConfig?,
    val separatorColor: ColorConfig?,
    val loadingIndicatorColor: ColorConfig?,
    val selectedVariationColor: ColorConfig?,
    val isNavigationBarTranslucent: Boolean,
    val customTabBarIcons: Boolean,
    val isTabBarLineHidden: Boolean,
    val tabBarLineColor: ColorConfig?,
    val isNavigationBarLineHidden: Boolean,
    val removeTabBarItemsText: Boolean,
    val customFont: Boolean,
    val isTabBarCapitalised: Boolean,
    val unselectedItemTintColor: ColorConfig?,
    val tabBarBackgroundColor: ColorConfig?,
    val tabBarItemText: List<String>?,
    val backButtonColor: ColorConfig?,
    val collectionCornerRadius: Int,
    val collectionBackgroundColor: ColorConfig?,
    val collectionFontColor: ColorConfig?,
    val cornerTagFontSize: Int?,
    val cornerTagFontType: String?,
    val cornerTagBackgroundColor: ColorConfig?,
    val cornerTagOutOfStockColor: ColorConfig?,
    val blogCategoryColours: List<ColorConfig>?,
    val discoverMoreColours: List<ColorConfig>?,
    val accountLogoFillColor: ColorConfig?,
    val tagBackgroundColor: ColorConfig?,
    val tagBorderColor: ColorConfig?,
    val tagTitleColor: ColorConfig?,
    val tagSelectedBackgroundColor: ColorConfig?,
    val tagSelectedBorderColor: ColorConfig?,
    val tagSelectedTitleColor: ColorConfig?,
    val tagBorderRadius: Int,
    val tagBorderWidth: Int,
    val tagFontType: String?,
    val displayProductCellBorder: Boolean,
    val productCellBorderColor: ColorConfig?,
    val productCellBorderWidth: Int?,
    val productCellCornerRadius: Int?,
    val productImagePaddingAndroid: Float?,
    val productCellTitleLines: Int?,
    val productCellTitleFontSize: Int?,
    val productCellTitleFontType: String?,
    val productCellTitleColor: ColorConfig?,
    val productCellTitleCapitalised: Boolean,
    val productCellPriceFontSize: Int?,
    val productCellSalePriceFontSize: Int?,
    val stickyBasketButtonBorderColor: ColorConfig?,
    val stickyBasketButtonBorderWidth: Int?,
    val stickyBasketButtonCapitalized: Boolean,
    val stickyBasketButtonColor: ColorConfig?,
    val stickyBasketButtonCornerRadius: Int?,
    val stickyBasketButtonFontSize: Int?,
    val stickyBasketButtonFontType: String?,
) {
    // This replaces the hashCode a data class would generate, while equals is still generated from
    // the constructor properties. Two equal themes must hash the same, so every property that
    // equals compares needs a term here. A property added to the constructor needs a matching
    // line. The order of the lines fixes the value: swapping two of them changes the result for
    // most inputs.
    override fun hashCode(): Int {
        // A null property contributes 0. With id null and storekey "a", the next line gives 31 * 0
        // + 97 = 97, because "a".hashCode() is 97.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (storekey?.hashCode() ?: 0)
        result = 31 * result + (dorsaTorTheme?.hashCode() ?: 0)
        result = 31 * result + (productPageTheme?.hashCode() ?: 0)
        result = 31 * result + (tabBarTintColor?.hashCode() ?: 0)
        result = 31 * result + (navigationBarTitleColor?.hashCode() ?: 0)
        result = 31 * result + (ctaBackgroundColor?.hashCode() ?: 0)
        // List.hashCode depends on element order, so the same gradient colours in a different
        // order usually hash differently. This matches list equality, which is also
        // order-sensitive.
        result = 31 * result + (ctaGradient?.hashCode() ?: 0)
        result = 31 * result + (basketCTAButtonColor?.hashCode() ?: 0)
        // This nullable Boolean hashes through Boolean.hashCode, which gives 1231 for true and
        // 1237 for false, with null as 0. The non-null flags further down add 1 or 0 instead. Here
        // the three states true, false and null each give a different term.
        result = 31 * result + (basketCTAUppercase?.hashCode() ?: 0)
        result = 31 * result + (filterCTAColor?.hashCode() ?: 0)
        result = 31 * result + (textFieldTextColor?.hashCode() ?: 0)
        result = 31 * result + (textFieldBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (textFieldPlaceholderColor?.hashCode() ?: 0)
        result = 31 * result + (textFieldBorderColor?.hashCode() ?: 0)
        result = 31 * result + (textFieldBorderRadius?.hashCode() ?: 0)
        result = 31 * result + (textFieldBorderWidth?.hashCode() ?: 0)
        result = 31 * result + (basketPriceFontType?.hashCode() ?: 0)
        result = 31 * result + (basketProductPriceFontSize?.hashCode() ?: 0)
        result = 31 * result + (basketProductPriceColor?.hashCode() ?: 0)
        result = 31 * result + (basketProductTitleFontType?.hashCode() ?: 0)
        result = 31 * result + (basketProductTitleFontSize?.hashCode() ?: 0)
        result = 31 * result + (basketProductTitleColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (discoverBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (badgeColor?.hashCode() ?: 0)
        result = 31 * result + (statusBarStyle?.hashCode() ?: 0)
        // Booleans contribute 1 or 0
        result = 31 * result + (if (isTabBarTranslucent) 1 else 0)
        // Every step multiplies the running result by 31 before adding, so a flag's position
        // changes its effect. Moving this line changes the hash even when no value changes.
        result = 31 * result + (if (basketCellCapitalizeProductTitle) 1 else 0)
        result = 31 * result + (basketCellPriceFontColor?.hashCode() ?: 0)
        result = 31 * result + (basketCellPriceFontSize?.hashCode() ?: 0)
        result = 31 * result + (basketCellPriceFontType?.hashCode() ?: 0)
        result = 31 * result + (basketCellProductTitleFontColor?.hashCode() ?: 0)
        result = 31 * result + (basketCellProductTitleFontSize?.hashCode() ?: 0)
        result = 31 * result + (basketCellProductTitleFontType?.hashCode() ?: 0)
        result = 31 * result + (basketCellProductVariationFontColor?.hashCode() ?: 0)
        result = 31 * result + (basketCellProductVariationFontSize?.hashCode() ?: 0)
        result = 31 * result + (basketCellProductVariationFontType?.hashCode() ?: 0)
        result = 31 * result + (if (basketDisplayPercentageOff) 1 else 0)
        result = 31 * result + (basketMessageFontColor?.hashCode() ?: 0)
        result = 31 * result + (basketMessageFontType?.hashCode() ?: 0)
        result = 31 * result + (basketLabelFontSize?.hashCode() ?: 0)
        result = 31 * result + (bookmarkColor?.hashCode() ?: 0)
        result = 31 * result + (titleColor?.hashCode() ?: 0)
        result = 31 * result + (priceColor?.hashCode() ?: 0)
        result = 31 * result + (ctaTitleColor?.hashCode() ?: 0)
        result = 31 * result + (ctaBorderColor?.hashCode() ?: 0)
        // A non-null Int hashes to its own value, so a ctaBorderWidth of 2 adds exactly 2 after
        // the multiply. No null check is needed because the property cannot be null.
        result = 31 * result + (ctaBorderWidth.hashCode())
        result = 31 * result + (ctaCornerRadius.hashCode())
        result = 31 * result + (checkoutSpacerColor?.hashCode() ?: 0)
        result = 31 * result + (checkoutSpacerHeight?.hashCode() ?: 0)
        result = 31 * result + (saleColor?.hashCode() ?: 0)
        result = 31 * result + (navigationBarTint?.hashCode() ?: 0)
        result = 31 * result + (separatorColor?.hashCode() ?: 0)
        result = 31 * result + (loadingIndicatorColor?.hashCode() ?: 0)
        result = 31 * result + (selectedVariationColor?.hashCode() ?: 0)
        result = 31 * result + (if (isNavigationBarTranslucent) 1 else 0)
        result = 31 * result + (if (customTabBarIcons) 1 else 0)
        result = 31 * result + (if (isTabBarLineHidden) 1 else 0)
        result = 31 * result + (tabBarLineColor?.hashCode() ?: 0)
        result = 31 * result + (if (isNavigationBarLineHidden) 1 else 0)
        result = 31 * result + (if (removeTabBarItemsText) 1 else 0)
        result = 31 * result + (if (customFont) 1 else 0)
        result = 31 * result + (if (isTabBarCapitalised) 1 else 0)
        result = 31 * result + (unselectedItemTintColor?.hashCode() ?: 0)
        result = 31 * result + (tabBarBackgroundColor?.hashCode() ?: 0)
        // A list of tab titles hashes from its String elements in order. An empty list hashes to
        // 1, not 0, so an empty list and a missing list usually give different results.
        result = 31 * result + (tabBarItemText?.hashCode() ?: 0)
        result = 31 * result + (backButtonColor?.hashCode() ?: 0)
        result = 31 * result + (collectionCornerRadius.hashCode())
        result = 31 * result + (collectionBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (collectionFontColor?.hashCode() ?: 0)
        result = 31 * result + (cornerTagFontSize?.hashCode() ?: 0)
        result = 31 * result + (cornerTagFontType?.hashCode() ?: 0)
        result = 31 * result + (cornerTagBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (cornerTagOutOfStockColor?.hashCode() ?: 0)
        // The colour lists follow the same rule as the gradient. An empty list contributes 1 and
        // null contributes 0, so a theme that sends [] is distinguishable from one that omits the
        // key.
        result = 31 * result + (blogCategoryColours?.hashCode() ?: 0)
        result = 31 * result + (discoverMoreColours?.hashCode() ?: 0)
        result = 31 * result + (accountLogoFillColor?.hashCode() ?: 0)
        result = 31 * result + (tagBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (tagBorderColor?.hashCode() ?: 0)
        result = 31 * result + (tagTitleColor?.hashCode() ?: 0)
        result = 31 * result + (tagSelectedBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (tagSelectedBorderColor?.hashCode() ?: 0)
        result = 31 * result + (tagSelectedTitleColor?.hashCode() ?: 0)
        result = 31 * result + (tagBorderRadius.hashCode())
        result = 31 * result + (tagBorderWidth.hashCode())
        result = 31 * result + (tagFontType?.hashCode() ?: 0)
        result = 31 * result + (if (displayProductCellBorder) 1 else 0)
        result = 31 * result + (productCellBorderColor?.hashCode() ?: 0)
        result = 31 * result + (productCellBorderWidth?.hashCode() ?: 0)
        result = 31 * result + (productCellCornerRadius?.hashCode() ?: 0)
        // Float.hashCode is derived from the float's bit pattern. As a result, 0.0f and -0.0f give
        // different terms here, and so do two paddings that differ only in the last bit.
        result = 31 * result + (productImagePaddingAndroid?.hashCode() ?: 0)
        result = 31 * result + (productCellTitleLines?.hashCode() ?: 0)
        result = 31 * result + (productCellTitleFontSize?.hashCode() ?: 0)
        result = 31 * result + (productCellTitleFontType?.hashCode() ?: 0)
        result = 31 * result + (productCellTitleColor?.hashCode() ?: 0)
        result = 31 * result + (if (productCellTitleCapitalised) 1 else 0)
        result = 31 * result + (productCellPriceFontSize?.hashCode() ?: 0)
        result = 31 * result + (productCellSalePriceFontSize?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketButtonBorderColor?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketButtonBorderWidth?.hashCode() ?: 0)
        result = 31 * result + (if (stickyBasketButtonCapitalized) 1 else 0)
        result = 31 * result + (stickyBasketButtonColor?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketButtonCornerRadius?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketButtonFontSize?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketButtonFontType?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketButtonInactiveColor?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketButtonTitleColor?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketViewBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (productCellBrandFontType?.hashCode() ?: 0)
        result = 31 * result + (productCellBrandFontSize?.hashCode() ?: 0)
        result = 31 * result + (productCellBrandColor?.hashCode() ?: 0)
        result = 31 * result + (shopNavTabBarHeight?.hashCode() ?: 0)
        result = 31 * result + (shopNavTabBarFontType?.hashCode() ?: 0)
        result = 31 * result + (shopNavTabBarFontSize?.hashCode() ?: 0)
        result = 31 * result + (shopNavTabBarFontColour?.hashCode() ?: 0)
        result = 31 * result + (shopNavTabBarSelectedBarColor?.hashCode() ?: 0)
        result = 31 * result + (tabBarTintGradient?.hashCode() ?: 0)
        result = 31 * result + (shopNavTabBarTitlesCapitalised?.hashCode() ?: 0)
        result = 31 * result + (applyHeightMultiplierToCategoryStyle?.hashCode() ?: 0)
        result = 31 * result + (brandSectionTitleColor?.hashCode() ?: 0)
        result = 31 * result + (brandSectionTitleFontSize?.hashCode() ?: 0)
        result = 31 * result + (brandSectionTitleFontType?.hashCode() ?: 0)
        result = 31 * result + (brandSectionTitleCapitalised?.hashCode() ?: 0)
        result = 31 * result + (brandSectionItemColor?.hashCode() ?: 0)
        result = 31 * result + (brandSectionItemFontSize?.hashCode() ?: 0)
        result = 31 * result + (brandSectionItemFontType?.hashCode() ?: 0)
        result = 31 * result + (brandSectionItemCapitalised?.hashCode() ?: 0)
        result = 31 * result + (brandAlphabetColor?.hashCode() ?: 0)
        result = 31 * result + (productCellPriceFontType?.hashCode() ?: 0)
        result = 31 * result + (productCellSalePriceFontType?.hashCode() ?: 0)
        result = 31 * result + (categoryImageCornerRadius?.hashCode() ?: 0)
        result = 31 * result + (categoryImageBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (categoryImagePadding?.hashCode() ?: 0)
        result = 31 * result + (categoryImageAspectRatio?.hashCode() ?: 0)
        result = 31 * result + (justifyFilters?.hashCode() ?: 0)
        result = 31 * result + (helpButtonBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (helpButtonTitleColor?.hashCode() ?: 0)
        result = 31 * result + (splitParentItemBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (splitParentSelectedItemBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (splitParentSelectedViewGradient?.hashCode() ?: 0)
        result = 31 * result + (welcomeBodyTextLineSpacing?.hashCode() ?: 0)
        result = 31 * result + (welcomeBodyTextColor?.hashCode() ?: 0)
        result = 31 * result + (welcomeBodyTextFontSize?.hashCode() ?: 0)
        result = 31 * result + (welcomeBodyTextFontType?.hashCode() ?: 0)
        result = 31 * result + (welcomeBodyTextFontTypeCapitalized?.hashCode() ?: 0)
        result = 31 * result + (welcomeFeatures?.hashCode() ?: 0)
        result = 31 * result + (blogCategoryImages?.hashCode() ?: 0)
        result = 31 * result + (formBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (formContainerBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (accountBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (accountContainerBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (loyaltyProgramName?.hashCode() ?: 0)
        result = 31 * result + (searchFieldPlaceholder?.hashCode() ?: 0)
        result = 31 * result + (if (viewAllUppercased) 1 else 0)
        result = 31 * result + (brandsTheme?.hashCode() ?: 0)
        // The multiplications wrap on Int overflow without any error, so the returned value can be
        // negative. Code that uses it as an index has to reduce it with a non-negative modulo.
        return result
    }
}
