package com.dorravex.android.model.config

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time, so an absent key takes the Kotlin default shown
 * here. The non-nullable Boolean and Int properties become false or 0 when their key is missing,
 * but an explicit JSON null for one of them makes parsing throw instead of falling back. Every
 * other property stays null when absent, so readers must supply their own fallback.
 */
@JsonClass(generateAdapter = true)
class ThemeConfig(

    // App identification
    val id: String? = null,
    val storekey: String? = null,

    // Basket and wishlist theme
    val dorsaTorTheme: DorsaTorThemeConfig? = null,

    // Product page theme
    val productPageTheme: ProductPageThemeConfig? = null,

    // Navigation and UI colors
    val tabBarTintColor: ColorConfig? = null,
    val navigationBarTitleColor: ColorConfig? = null,
    val ctaBackgroundColor: ColorConfig? = null,
    val ctaGradient: List<ColorConfig>? = null,
    val basketCTAButtonColor: ColorConfig? = null,
    val basketCTAUppercase: Boolean? = null,
    val filterCTAColor: ColorConfig? = null,
    val textFieldTextColor: ColorConfig? = null,
    val textFieldBackgroundColor: ColorConfig? = null,
    val textFieldPlaceholderColor: ColorConfig? = null,
    val textFieldBorderColor: ColorConfig? = null,
    val textFieldBorderRadius: Int? = null,
    val textFieldBorderWidth: Int? = null,

    // Basket theme fields
    val basketPriceFontType: String? = null,
    val basketProductPriceFontSize: Int? = null,
    val basketProductPriceColor: ColorConfig? = null,

    val basketProductTitleFontType: String? = null,
    val basketProductTitleFontSize: Int? = null,
    val basketProductTitleColor: ColorConfig? = null,

    // Main theme colors
    val backgroundColor: ColorConfig? = null,
    val discoverBackgroundColor: ColorConfig? = null,
    val badgeColor: ColorConfig? = null,
    val statusBarStyle: String? = null,
    val isTabBarTranslucent: Boolean = false,

    // Basket cell styling
    val basketCellCapitalizeProductTitle: Boolean = false,
    val basketCellPriceFontColor: ColorConfig? = null,
    val basketCellPriceFontSize: Int? = null,
    val basketCellPriceFontType: String? = null,
    val basketCellProductTitleFontColor: ColorConfig? = null,
    val basketCellProductTitleFontSize: Int? = null,
    val basketCellProductTitleFontType: String? = null,
    val basketCellProductVariationFontColor: ColorConfig? = null,
    val basketCellProductVariationFontSize: Int? = null,
    val basketCellProductVariationFontType: String? = null,
    val basketDisplayPercentageOff: Boolean = false,

    val basketMessageFontColor: ColorConfig? = null,
    val basketMessageFontType: String? = null,
    val basketLabelFontSize: Int? = null,

    // Additional theme properties
    val bookmarkColor: ColorConfig? = null,
    val titleColor: ColorConfig? = null,
    val priceColor: ColorConfig? = null,
    val ctaTitleColor: ColorConfig? = null,
    val ctaBorderColor: ColorConfig? = null,
    val ctaBorderWidth: Int = 0,
    val ctaCornerRadius: Int = 0,

    val checkoutSpacerColor: ColorConfig? = null,
    val checkoutSpacerHeight: Int? = null,

    val saleColor: ColorConfig? = null,
    val navigationBarTint: ColorConfig? = null,
    val separatorColor: ColorConfig? = null,
    val loadingIndicatorColor: ColorConfig? = null,
    val selectedVariationColor: ColorConfig? = null,

    val isNavigationBarTranslucent: Boolean = false,
    val customTabBarIcons: Boolean = false,
    val isTabBarLineHidden: Boolean = false,
    val tabBarLineColor: ColorConfig? = null,
    val isNavigationBarLineHidden: Boolean = false,
    val removeTabBarItemsText: Boolean = false,
    val customFont: Boolean = false,
    val isTabBarCapitalised: Boolean = false,

    val unselectedItemTintColor: ColorConfig? = null,
    val tabBarBackgroundColor: ColorConfig? = null,
    val tabBarItemText: List<String>? = null,

    // Back button and collection styling
    val backButtonColor: ColorConfig? = null,

    val collectionCornerRadius: Int = 0,
    val collectionBackgroundColor: ColorConfig? = null,
    val collectionFontColor: ColorConfig? = null,

    // Corner tag styling
    val cornerTagFontSize: Int? = null,
    val cornerTagFontType: String? = null,
    val cornerTagBackgroundColor: ColorConfig? = null,
    val cornerTagOutOfStockColor: ColorConfig? = null,

    // Other color arrays
    val blogCategoryColours: List<ColorConfig>? = null,
    val discoverMoreColours: List<ColorConfig>? = null,
    val accountLogoFillColor: ColorConfig? = null,

    // Tag styling
    val tagBackgroundColor: ColorConfig? = null,
    val tagBorderColor: ColorConfig? = null,
    val tagTitleColor: ColorConfig? = null,
    val tagSelectedBackgroundColor: ColorConfig? = null,
    val tagSelectedBorderColor: ColorConfig? = null,
    val tagSelectedTitleColor: ColorConfig? = null,
    val tagBorderRadius: Int = 0,
    val tagBorderWidth: Int = 0,
    val tagFontType: String? = null,

    // Product cell styling
    val displayProductCellBorder: Boolean = false,
    val productCellBorderColor: ColorConfig? = null,
    val productCellBorderWidth: Int? = null,
    val productCellCornerRadius: Int? = null,
    val productImagePaddingAndroid: Float? = null,
    val productCellTitleLines: Int? = null,
    val productCellTitleFontSize: Int? = null,
    val productCellTitleFontType: String? = null,
    val productCellTitleColor: ColorConfig? = null,
    val productCellTitleCapitalised: Boolean = false,
    val productCellPriceFontSize: Int? = null,
    val productCellSalePriceFontSize: Int? = null,

    // Sticky basket button properties
    val stickyBasketButtonBorderColor: ColorConfig? = null,
    val stickyBasketButtonBorderWidth: Int? = null,
    val stickyBasketButtonCapitalized: Boolean = false,
    val stickyBasketButtonColor: ColorConfig? = null,
    val stickyBasketButtonCornerRadius: Int? = null,
    val stickyBasketButtonFontSize: Int? = null,
    val stickyBasketButtonFontType: String? = null,
) {

    // Floating-point values are compared as boxed objects, so equality follows equals() rather than IEEE rules.
    override fun equals(other: Any?): Boolean {
        // Returning early for the same instance skips the long field-by-field comparison below.
        if (this === other) return true
        // Kotlin classes are final by default, so this check only passes for another ThemeConfig.
        // It also returns false for null and smart-casts other, which the field reads below need.
        if (other !is ThemeConfig) return false

        // The && chain stops at the first differing property, so putting cheap or often-differing
        // fields early makes mismatches cheaper to detect. With ==, two nulls count as equal, so
        // two configs that both omit a colour still match. A null list never equals an empty list.
        // Lists compare element by element in order, so [a, b] and [b, a] differ. ColorConfig and
        // the nested theme configs match only as far as their own equals() allows, and with the
        // default identity equals, two separately parsed but identical colours would differ.
        // Casting a Float? to Any? switches to boxed equals(), so a NaN padding equals another NaN
        // padding, while 0.0f and -0.0f count as different.
        return id == other.id &&
                storekey == other.storekey &&
                dorsaTorTheme == other.dorsaTorTheme &&
                productPageTheme == other.productPageTheme &&
                tabBarTintColor == other.tabBarTintColor &&
                navigationBarTitleColor == other.navigationBarTitleColor &&
                ctaBackgroundColor == other.ctaBackgroundColor &&
                ctaGradient == other.ctaGradient &&
                basketCTAButtonColor == other.basketCTAButtonColor &&
                basketCTAUppercase == other.basketCTAUppercase &&
                filterCTAColor == other.filterCTAColor &&
                textFieldTextColor == other.textFieldTextColor &&
                textFieldBackgroundColor == other.textFieldBackgroundColor &&
                textFieldPlaceholderColor == other.textFieldPlaceholderColor &&
                textFieldBorderColor == other.textFieldBorderColor &&
                textFieldBorderRadius == other.textFieldBorderRadius &&
                textFieldBorderWidth == other.textFieldBorderWidth &&
                basketPriceFontType == other.basketPriceFontType &&
                basketProductPriceFontSize == other.basketProductPriceFontSize &&
                basketProductPriceColor == other.basketProductPriceColor &&
                basketProductTitleFontType == other.basketProductTitleFontType &&
                basketProductTitleFontSize == other.basketProductTitleFontSize &&
                basketProductTitleColor == other.basketProductTitleColor &&
                backgroundColor == other.backgroundColor &&
                discoverBackgroundColor == other.discoverBackgroundColor &&
                badgeColor == other.badgeColor &&
                statusBarStyle == other.statusBarStyle &&
                isTabBarTranslucent == other.isTabBarTranslucent &&
                basketCellCapitalizeProductTitle == other.basketCellCapitalizeProductTitle &&
                basketCellPriceFontColor == other.basketCellPriceFontColor &&
                basketCellPriceFontSize == other.basketCellPriceFontSize &&
                basketCellPriceFontType == other.basketCellPriceFontType &&
                basketCellProductTitleFontColor == other.basketCellProductTitleFontColor &&
                basketCellProductTitleFontSize == other.basketCellProductTitleFontSize &&
                basketCellProductTitleFontType == other.basketCellProductTitleFontType &&
                basketCellProductVariationFontColor == other.basketCellProductVariationFontColor &&
                basketCellProductVariationFontSize == other.basketCellProductVariationFontSize &&
                basketCellProductVariationFontType == other.basketCellProductVariationFontType &&
                basketDisplayPercentageOff == other.basketDisplayPercentageOff &&
                basketMessageFontColor == other.basketMessageFontColor &&
                basketMessageFontType == other.basketMessageFontType &&
                basketLabelFontSize == other.basketLabelFontSize &&
                bookmarkColor == other.bookmarkColor &&
                titleColor == other.titleColor &&
                priceColor == other.priceColor &&
                ctaTitleColor == other.ctaTitleColor &&
                ctaBorderColor == other.ctaBorderColor &&
                ctaBorderWidth == other.ctaBorderWidth &&
                ctaCornerRadius == other.ctaCornerRadius &&
                checkoutSpacerColor == other.checkoutSpacerColor &&
                checkoutSpacerHeight == other.checkoutSpacerHeight &&
                saleColor == other.saleColor &&
                navigationBarTint == other.navigationBarTint &&
                separatorColor == other.separatorColor &&
                loadingIndicatorColor == other.loadingIndicatorColor &&
                selectedVariationColor == other.selectedVariationColor &&
                isNavigationBarTranslucent == other.isNavigationBarTranslucent &&
                customTabBarIcons == other.customTabBarIcons &&
                isTabBarLineHidden == other.isTabBarLineHidden &&
                tabBarLineColor == other.tabBarLineColor &&
                isNavigationBarLineHidden == other.isNavigationBarLineHidden &&
                removeTabBarItemsText == other.removeTabBarItemsText &&
                customFont == other.customFont &&
                isTabBarCapitalised == other.isTabBarCapitalised &&
                unselectedItemTintColor == other.unselectedItemTintColor &&
                tabBarBackgroundColor == other.tabBarBackgroundColor &&
                tabBarItemText == other.tabBarItemText &&
                backButtonColor == other.backButtonColor &&
                collectionCornerRadius == other.collectionCornerRadius &&
                collectionBackgroundColor == other.collectionBackgroundColor &&
                collectionFontColor == other.collectionFontColor &&
                cornerTagFontSize == other.cornerTagFontSize &&
                cornerTagFontType == other.cornerTagFontType &&
                cornerTagBackgroundColor == other.cornerTagBackgroundColor &&
                cornerTagOutOfStockColor == other.cornerTagOutOfStockColor &&
                blogCategoryColours == other.blogCategoryColours &&
                discoverMoreColours == other.discoverMoreColours &&
                accountLogoFillColor == other.accountLogoFillColor &&
                tagBackgroundColor == other.tagBackgroundColor &&
                tagBorderColor == other.tagBorderColor &&
                tagTitleColor == other.tagTitleColor &&
                tagSelectedBackgroundColor == other.tagSelectedBackgroundColor &&
                tagSelectedBorderColor == other.tagSelectedBorderColor &&
                tagSelectedTitleColor == other.tagSelectedTitleColor &&
                tagBorderRadius == other.tagBorderRadius &&
                tagBorderWidth == other.tagBorderWidth &&
                tagFontType == other.tagFontType &&
                displayProductCellBorder == other.displayProductCellBorder &&
                productCellBorderColor == other.productCellBorderColor &&
                productCellBorderWidth == other.productCellBorderWidth &&
                productCellCornerRadius == other.productCellCornerRadius &&
                productImagePaddingAndroid as Any? == other.productImagePaddingAndroid as Any? &&
                productCellTitleLines == other.productCellTitleLines &&
                productCellTitleFontSize == other.productCellTitleFontSize &&
                productCellTitleFontType == other.productCellTitleFontType &&
                productCellTitleColor == other.productCellTitleColor &&
                productCellTitleCapitalised == other.productCellTitleCapitalised &&
                productCellPriceFontSize == other.productCellPriceFontSize &&
                productCellSalePriceFontSize == other.productCellSalePriceFontSize &&
                stickyBasketButtonBorderColor == other.stickyBasketButtonBorderColor &&
                stickyBasketButtonBorderWidth == other.stickyBasketButtonBorderWidth &&
                stickyBasketButtonCapitalized == other.stickyBasketButtonCapitalized &&
                stickyBasketButtonColor == other.stickyBasketButtonColor &&
                stickyBasketButtonCornerRadius == other.stickyBasketButtonCornerRadius &&
                stickyBasketButtonFontSize == other.stickyBasketButtonFontSize &&
                stickyBasketButtonFontType == other.stickyBasketButtonFontType &&
                stickyBasketButtonInactiveColor == other.stickyBasketButtonInactiveColor &&
                stickyBasketButtonTitleColor == other.stickyBasketButtonTitleColor &&
                stickyBasketViewBackgroundColor == other.stickyBasketViewBackgroundColor &&
                productCellBrandFontType == other.productCellBrandFontType &&
                productCellBrandFontSize as Any? == other.productCellBrandFontSize as Any? &&
                productCellBrandColor == other.productCellBrandColor &&
                shopNavTabBarHeight as Any? == other.shopNavTabBarHeight as Any? &&
                shopNavTabBarFontType == other.shopNavTabBarFontType &&
                shopNavTabBarFontSize as Any? == other.shopNavTabBarFontSize as Any? &&
                shopNavTabBarFontColour == other.shopNavTabBarFontColour &&
                shopNavTabBarSelectedBarColor == other.shopNavTabBarSelectedBarColor &&
                tabBarTintGradient == other.tabBarTintGradient &&
                shopNavTabBarTitlesCapitalised == other.shopNavTabBarTitlesCapitalised &&
                applyHeightMultiplierToCategoryStyle == other.applyHeightMultiplierToCategoryStyle &&
                brandSectionTitleColor == other.brandSectionTitleColor &&
                brandSectionTitleFontSize as Any? == other.brandSectionTitleFontSize as Any? &&
                brandSectionTitleFontType == other.brandSectionTitleFontType &&
                brandSectionTitleCapitalised == other.brandSectionTitleCapitalised &&
                brandSectionItemColor == other.brandSectionItemColor &&
                brandSectionItemFontSize as Any? == other.brandSectionItemFontSize as Any? &&
                brandSectionItemFontType == other.brandSectionItemFontType &&
                brandSectionItemCapitalised == other.brandSectionItemCapitalised &&
                brandAlphabetColor == other.brandAlphabetColor &&
                productCellPriceFontType == other.productCellPriceFontType &&
                productCellSalePriceFontType == other.productCellSalePriceFontType &&
                categoryImageCornerRadius as Any? == other.categoryImageCornerRadius as Any? &&
                categoryImageBackgroundColor == other.categoryImageBackgroundColor &&
                categoryImagePadding as Any? == other.categoryImagePadding as Any? &&
                categoryImageAspectRatio == other.categoryImageAspectRatio &&
                justifyFilters == other.justifyFilters &&
                helpButtonBackgroundColor == other.helpButtonBackgroundColor &&
                helpButtonTitleColor == other.helpButtonTitleColor &&
                splitParentItemBackgroundColor == other.splitParentItemBackgroundColor &&
                splitParentSelectedItemBackgroundColor == other.splitParentSelectedItemBackgroundColor &&
                splitParentSelectedViewGradient == other.splitParentSelectedViewGradient &&
                welcomeBodyTextLineSpacing as Any? == other.welcomeBodyTextLineSpacing as Any? &&
                welcomeBodyTextColor == other.welcomeBodyTextColor &&
                welcomeBodyTextFontSize as Any? == other.welcomeBodyTextFontSize as Any? &&
                welcomeBodyTextFontType == other.welcomeBodyTextFontType &&
                welcomeBodyTextFontTypeCapitalized == other.welcomeBodyTextFontTypeCapitalized &&
                welcomeFeatures == other.welcomeFeatures &&
                blogCategoryImages == other.blogCategoryImages &&
                formBackgroundColor == other.formBackgroundColor &&
                formContainerBackgroundColor == other.formContainerBackgroundColor &&
                accountBackgroundColor == other.accountBackgroundColor &&
                accountContainerBackgroundColor == other.accountContainerBackgroundColor &&
                loyaltyProgramName == other.loyaltyProgramName &&
                searchFieldPlaceholder == other.searchFieldPlaceholder &&
                viewAllUppercased == other.viewAllUppercased &&
                brandsTheme == other.brandsTheme
    }

}
