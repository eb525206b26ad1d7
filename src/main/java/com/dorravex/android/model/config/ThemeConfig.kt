/*
 * Holds one store theme's look: colours, font types and sizes, radii, border widths,
 * capitalisation flags, text lists and nested section themes, all fixed when the object is built.
 * A Moshi-generated adapter builds it from JSON through the primary constructor. Most properties
 * are private, and the rest are read-only, so an instance is only replaced, never changed. The
 * hand-written equals, hashCode and toString walk the same properties in the same order, and they
 * have to be kept in step by hand when a property is added, removed or retyped.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonClass
import com.dorravex.android.model.config.theme.brands.BrandsTheme

@JsonClass(generateAdapter = true)
class ThemeConfig(
    private val id: String,
    private val storekey: String,
    private val dorsaTorTheme: DorsaTorThemeConfig,
    private val productPageTheme: ProductPageThemeConfig,
    private val tabBarTintColor: ColorConfig,
    private val navigationBarTitleColor: ColorConfig,
    private val ctaBackgroundColor: ColorConfig,
    private val ctaGradient: List<ColorConfig>,
    private val basketCTAButtonColor: ColorConfig,
    private val basketCTAUppercase: Boolean?,
    private val filterCTAColor: ColorConfig,
    private val textFieldTextColor: ColorConfig,
    private val textFieldBackgroundColor: ColorConfig,
    private val textFieldPlaceholderColor: ColorConfig,
    private val textFieldBorderColor: ColorConfig,
    private val textFieldBorderRadius: Int?,
    private val textFieldBorderWidth: Int?,
    private val basketPriceFontType: String,
    private val basketProductPriceFontSize: Int?,
    private val basketProductPriceColor: ColorConfig,
    private val basketProductTitleFontType: String,
    private val basketProductTitleFontSize: Int?,
    private val basketProductTitleColor: ColorConfig,
    private val backgroundColor: ColorConfig,
    private val discoverBackgroundColor: ColorConfig,
    private val badgeColor: ColorConfig,
    private val statusBarStyle: String,
    private val isTabBarTranslucent: Boolean,
    private val basketCellCapitalizeProductTitle: Boolean,
    private val basketCellPriceFontColor: ColorConfig,
    private val basketCellPriceFontSize: Int?,
    private val basketCellPriceFontType: String,
    private val basketCellProductTitleFontColor: ColorConfig,
    private val basketCellProductTitleFontSize: Int?,
    private val basketCellProductTitleFontType: String,
    private val basketCellProductVariationFontColor: ColorConfig,
    private val basketCellProductVariationFontSize: Int?,
    private val basketCellProductVariationFontType: String,
    private val basketDisplayPercentageOff: Boolean,
    private val basketMessageFontColor: ColorConfig,
    private val basketMessageFontType: String,
    private val basketLabelFontSize: Int?,
    private val bookmarkColor: ColorConfig,
    val titleColor: ColorConfig,
    val priceColor: ColorConfig,
    private val ctaTitleColor: ColorConfig,
    private val ctaBorderColor: ColorConfig,
    private val ctaBorderWidth: Int,
    private val ctaCornerRadius: Int,
    private val checkoutSpacerColor: ColorConfig,
    private val checkoutSpacerHeight: Int?,
    private val saleColor: ColorConfig,
    private val navigationBarTint: ColorConfig,
    private val separatorColor: ColorConfig,
    val loadingIndicatorColor: ColorConfig,
    private val selectedVariationColor: ColorConfig,
    private val isNavigationBarTranslucent: Boolean,
    val customTabBarIcons: Boolean,
    private val isTabBarLineHidden: Boolean,
    private val tabBarLineColor: ColorConfig,
    val isNavigationBarLineHidden: Boolean,
    private val removeTabBarItemsText: Boolean,
    private val customFont: Boolean,
    private val isTabBarCapitalised: Boolean,
    private val unselectedItemTintColor: ColorConfig,
    val tabBarBackgroundColor: ColorConfig,
    val tabBarItemText: List<String>,
    private val backButtonColor: ColorConfig,
    private val collectionCornerRadius: Int,
    private val collectionBackgroundColor: ColorConfig,
    private val collectionFontColor: ColorConfig,
    private val cornerTagFontSize: Int?,
    private val cornerTagFontType: String,
    private val cornerTagBackgroundColor: ColorConfig,
    private val cornerTagOutOfStockColor: ColorConfig,
    private val blogCategoryColours: List<ColorConfig>,
    private val discoverMoreColours: List<ColorConfig>,
    private val accountLogoFillColor: ColorConfig,
    private val tagBackgroundColor: ColorConfig,
    private val tagBorderColor: ColorConfig,
    private val tagTitleColor: ColorConfig,
    private val tagSelectedBackgroundColor: ColorConfig,
    private val tagSelectedBorderColor: ColorConfig,
    private val tagSelectedTitleColor: ColorConfig,
    private val tagBorderRadius: Int,
    private val tagBorderWidth: Int,
    private val tagFontType: String,
    private val displayProductCellBorder: Boolean,
    private val productCellBorderColor: ColorConfig,
    private val productCellBorderWidth: Int?,
    private val productCellCornerRadius: Int?,
    private val productImagePaddingAndroid: Float?,
    private val productCellTitleLines: Int?,
    private val productCellTitleFontSize: Int?,
    private val productCellTitleFontType: String,
    private val productCellTitleColor: ColorConfig,
    private val productCellTitleCapitalised: Boolean,
    private val productCellPriceFontSize: Int?,
    private val productCellSalePriceFontSize: Int?,
    private val stickyBasketButtonBorderColor: ColorConfig,
    private val stickyBasketButtonBorderWidth: Int?,
    private val stickyBasketButtonCapitalized: Boolean,
    private val stickyBasketButtonColor: ColorConfig,
    private val stickyBasketButtonCornerRadius: Int?,
    private val stickyBasketButtonFontSize: Int?,
    private val stickyBasketButtonFontType: String,
    private val stickyBasketButtonInactiveColor: ColorConfig,
    private val stickyBasketButtonTitleColor: ColorConfig,
    private val stickyBasketViewBackgroundColor: ColorConfig,
    private val productCellBrandFontType: String,
    private val productCellBrandFontSize: Double?,
    private val productCellBrandColor: ColorConfig,
    private val shopNavTabBarHeight: Double?,
    private val shopNavTabBarFontType: String,
    private val shopNavTabBarFontSize: Double?,
    private val shopNavTabBarFontColour: ColorConfig,
    private val shopNavTabBarSelectedBarColor: ColorConfig,
    private val tabBarTintGradient: List<ColorConfig>,
    private val shopNavTabBarTitlesCapitalised: Boolean?,
    private val applyHeightMultiplierToCategoryStyle: Boolean?,
    private val brandSectionTitleColor: ColorConfig,
    private val brandSectionTitleFontSize: Double?,
    private val brandSectionTitleFontType: String,
    private val brandSectionTitleCapitalised: Boolean?,
    private val brandSectionItemColor: ColorConfig,
    private val brandSectionItemFontSize: Double?,
    private val brandSectionItemFontType: String,
    private val brandSectionItemCapitalised: Boolean?,
    private val brandAlphabetColor: ColorConfig,
    private val productCellPriceFontType: String,
    private val productCellSalePriceFontType: String,
    private val categoryImageCornerRadius: Double?,
    private val categoryImageBackgroundColor: ColorConfig,
    private val categoryImagePadding: Double?,
    private val categoryImageAspectRatio: String,
    private val justifyFilters: Boolean?,
    private val helpButtonBackgroundColor: ColorConfig,
    private val helpButtonTitleColor: ColorConfig,
    private val splitParentItemBackgroundColor: ColorConfig,
    private val splitParentSelectedItemBackgroundColor: ColorConfig,
    private val splitParentSelectedViewGradient: List<ColorConfig>,
    private val welcomeBodyTextLineSpacing: Float?,
    private val welcomeBodyTextColor: ColorConfig,
    private val welcomeBodyTextFontSize: Double?,
    private val welcomeBodyTextFontType: String,
    private val welcomeBodyTextFontTypeCapitalized: Boolean?,
    private val welcomeFeatures: List<String>,
    private val blogCategoryImages: List<String>,
    private val formBackgroundColor: ColorConfig,
    private val formContainerBackgroundColor: ColorConfig,
    private val accountBackgroundColor: ColorConfig,
    private val accountContainerBackgroundColor: ColorConfig,
    val loyaltyProgramName: String,
    private val searchFieldPlaceholder: String,
    private val viewAllUppercased: Boolean,
    private val brandsTheme: BrandsTheme,
) {

    // Floating-point values are compared as boxed objects, so equality follows equals() rather than IEEE rules.
    override fun equals(other: Any?): Boolean {
        // An object compared with itself returns here at once, without walking the long chain of
        // comparisons below.
        if (this === other) return true
        // The class has no open modifier, so it cannot be subclassed, and this test lets through
        // only true ThemeConfig instances. That keeps a.equals(b) and b.equals(a) in agreement. A
        // null argument also fails this test and yields false.
        if (other !is ThemeConfig) return false

        // Each == calls equals on the left value, and Kotlin handles nulls so that two nulls count
        // as equal. Nested theme objects and ColorConfig values are judged by their own equals.
        // Lists match only with the same elements in the same order, so a gradient of [red, blue]
        // differs from [blue, red]. The && chain stops at the first mismatch. Under the boxed
        // comparisons, 0.0 and -0.0 count as different and NaN equals NaN. Plain IEEE == would
        // give the opposite in both cases, and that would disagree with the Double and Float
        // hashCode used below.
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

    // Written by hand like equals above. Two equal themes must hash the same, so every property that
    // equals compares needs a term here. A property added to the constructor needs a matching
    // line. The order of the lines fixes the value: swapping two of them changes the result for
    // most inputs.
    override fun hashCode(): Int {
        // The running value starts from the String hash of id, computed as s[0]*31^(n-1) + … +
        // s[n-1]. For the two-character id "ab" that gives 97*31 + 98 = 3105.
        var result = id?.hashCode() ?: 0
        // Each step multiplies the running value by 31 and adds the next term. Kotlin Int
        // arithmetic wraps silently on overflow, so a large total turns negative instead of
        // throwing. For example, with result 3105 and a storekey hash of 10, this line gives
        // 31*3105 + 10 = 96265.
        result = 31 * result + (storekey?.hashCode() ?: 0)
        // Nested configuration objects add whatever their own hashCode returns. This method only
        // stays consistent with equals if those types keep their own hashCode and equals in
        // agreement.
        result = 31 * result + (dorsaTorTheme?.hashCode() ?: 0)
        result = 31 * result + (productPageTheme?.hashCode() ?: 0)
        // ColorConfig values add their own hash. Two colours that their equals treats as the same
        // must also hash the same, or equal themes could land in different hash buckets.
        result = 31 * result + (tabBarTintColor?.hashCode() ?: 0)
        result = 31 * result + (navigationBarTitleColor?.hashCode() ?: 0)
        result = 31 * result + (ctaBackgroundColor?.hashCode() ?: 0)
        // A list adds its List hashCode. That starts at 1 and folds in each element as 31*h +
        // hash(element), so an empty gradient adds 1, and a one-colour gradient [c] adds 31 +
        // hash(c).
        result = 31 * result + (ctaGradient?.hashCode() ?: 0)
        result = 31 * result + (basketCTAButtonColor?.hashCode() ?: 0)
        // This is a nullable Boolean, so it goes through Boolean.hashCode. That gives 1231 for
        // true, 1237 for false and 0 for null, unlike the 1 or 0 used for the non-null flags. Both
        // themes in a comparison use the same rule, so equal themes still hash alike.
        result = 31 * result + (basketCTAUppercase?.hashCode() ?: 0)
        result = 31 * result + (filterCTAColor?.hashCode() ?: 0)
        result = 31 * result + (textFieldTextColor?.hashCode() ?: 0)
        result = 31 * result + (textFieldBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (textFieldPlaceholderColor?.hashCode() ?: 0)
        result = 31 * result + (textFieldBorderColor?.hashCode() ?: 0)
        // An Int? adds its own value, so a radius of 4 adds 4. A radius of 0 and an absent radius
        // both add 0, so they collide here, and only equals tells them apart.
        result = 31 * result + (textFieldBorderRadius?.hashCode() ?: 0)
        result = 31 * result + (textFieldBorderWidth?.hashCode() ?: 0)
        // Font types are Strings, and the string hash depends on character order, so "ab" (3105)
        // and "ba" (98*31 + 97 = 3135) add different terms.
        result = 31 * result + (basketPriceFontType?.hashCode() ?: 0)
        result = 31 * result + (basketProductPriceFontSize?.hashCode() ?: 0)
        result = 31 * result + (basketProductPriceColor?.hashCode() ?: 0)
        result = 31 * result + (basketProductTitleFontType?.hashCode() ?: 0)
        // Same Int? rule as the border radius above: a size of 12 adds 12, and null adds 0.
        result = 31 * result + (basketProductTitleFontSize?.hashCode() ?: 0)
        result = 31 * result + (basketProductTitleColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (discoverBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (badgeColor?.hashCode() ?: 0)
        // statusBarStyle is a non-null String, so it always adds its string hash. An empty string
        // adds 0.
        result = 31 * result + (statusBarStyle?.hashCode() ?: 0)
        // Booleans contribute 1 or 0
        result = 31 * result + (if (isTabBarTranslucent) 1 else 0)
        // This flag is declared Boolean without a question mark, so the 1-or-0 form applies,
        // rather than the 1231/1237 that Boolean.hashCode would give.
        result = 31 * result + (if (basketCellCapitalizeProductTitle) 1 else 0)
        result = 31 * result + (basketCellPriceFontColor?.hashCode() ?: 0)
        // A nullable font size adds its value or 0, following the same rule as the other Int?
        // sizes.
        result = 31 * result + (basketCellPriceFontSize?.hashCode() ?: 0)
        result = 31 * result + (basketCellPriceFontType?.hashCode() ?: 0)
        result = 31 * result + (basketCellProductTitleFontColor?.hashCode() ?: 0)
        result = 31 * result + (basketCellProductTitleFontSize?.hashCode() ?: 0)
        result = 31 * result + (basketCellProductTitleFontType?.hashCode() ?: 0)
        result = 31 * result + (basketCellProductVariationFontColor?.hashCode() ?: 0)
        result = 31 * result + (basketCellProductVariationFontSize?.hashCode() ?: 0)
        result = 31 * result + (basketCellProductVariationFontType?.hashCode() ?: 0)
        // True adds 1 and false adds 0, so flipping this flag alone changes the final hash by 31
        // raised to the number of steps that follow.
        result = 31 * result + (if (basketDisplayPercentageOff) 1 else 0)
        result = 31 * result + (basketMessageFontColor?.hashCode() ?: 0)
        result = 31 * result + (basketMessageFontType?.hashCode() ?: 0)
        // basketLabelFontSize is an Int?, so it adds its size value directly, or 0 when the JSON
        // left it out.
        result = 31 * result + (basketLabelFontSize?.hashCode() ?: 0)
        result = 31 * result + (bookmarkColor?.hashCode() ?: 0)
        // titleColor is one of the public properties, but it is hashed exactly like the private
        // ones; visibility plays no part here.
        result = 31 * result + (titleColor?.hashCode() ?: 0)
        result = 31 * result + (priceColor?.hashCode() ?: 0)
        result = 31 * result + (ctaTitleColor?.hashCode() ?: 0)
        result = 31 * result + (ctaBorderColor?.hashCode() ?: 0)
        // A non-null Int hashes to its own value, so a width of 2 adds exactly 2, and no null
        // check is needed.
        result = 31 * result + (ctaBorderWidth.hashCode())
        // Like the width above, the corner radius adds its value, so a radius of 8 contributes 8
        // before the next multiplication by 31.
        result = 31 * result + (ctaCornerRadius.hashCode())
        result = 31 * result + (checkoutSpacerColor?.hashCode() ?: 0)
        // checkoutSpacerHeight may be null, and null adds 0 just as a height of 0 does.
        result = 31 * result + (checkoutSpacerHeight?.hashCode() ?: 0)
        result = 31 * result + (saleColor?.hashCode() ?: 0)
        result = 31 * result + (navigationBarTint?.hashCode() ?: 0)
        result = 31 * result + (separatorColor?.hashCode() ?: 0)
        // loadingIndicatorColor is public and read elsewhere, yet its term sits in the middle of
        // the chain like any private colour.
        result = 31 * result + (loadingIndicatorColor?.hashCode() ?: 0)
        result = 31 * result + (selectedVariationColor?.hashCode() ?: 0)
        // The seven flags from here down to isTabBarCapitalised each add 1 or 0. Only
        // tabBarLineColor breaks the run, and it adds the colour's own hash.
        result = 31 * result + (if (isNavigationBarTranslucent) 1 else 0)
        result = 31 * result + (if (customTabBarIcons) 1 else 0)
        result = 31 * result + (if (isTabBarLineHidden) 1 else 0)
        result = 31 * result + (tabBarLineColor?.hashCode() ?: 0)
        // isNavigationBarLineHidden is public but hashed like the private flags: 1 when hidden, 0
        // otherwise.
        result = 31 * result + (if (isNavigationBarLineHidden) 1 else 0)
        result = 31 * result + (if (removeTabBarItemsText) 1 else 0)
        result = 31 * result + (if (customFont) 1 else 0)
        result = 31 * result + (if (isTabBarCapitalised) 1 else 0)
        result = 31 * result + (unselectedItemTintColor?.hashCode() ?: 0)
        result = 31 * result + (tabBarBackgroundColor?.hashCode() ?: 0)
        // tabBarItemText is a list of Strings, and its hash depends on order. So ["Home", "Shop"]
        // and ["Shop", "Home"] are unequal and usually hash differently.
        result = 31 * result + (tabBarItemText?.hashCode() ?: 0)
        result = 31 * result + (backButtonColor?.hashCode() ?: 0)
        // collectionCornerRadius is a non-null Int and adds its value as is.
        result = 31 * result + (collectionCornerRadius.hashCode())
        result = 31 * result + (collectionBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (collectionFontColor?.hashCode() ?: 0)
        // A nullable size: a value of 10 adds 10, and null adds 0.
        result = 31 * result + (cornerTagFontSize?.hashCode() ?: 0)
        result = 31 * result + (cornerTagFontType?.hashCode() ?: 0)
        result = 31 * result + (cornerTagBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (cornerTagOutOfStockColor?.hashCode() ?: 0)
        // Both colour lists follow the List hash rule: an empty list adds 1, and each element is
        // folded in with 31*h + hash(element).
        result = 31 * result + (blogCategoryColours?.hashCode() ?: 0)
        result = 31 * result + (discoverMoreColours?.hashCode() ?: 0)
        result = 31 * result + (accountLogoFillColor?.hashCode() ?: 0)
        result = 31 * result + (tagBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (tagBorderColor?.hashCode() ?: 0)
        result = 31 * result + (tagTitleColor?.hashCode() ?: 0)
        result = 31 * result + (tagSelectedBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (tagSelectedBorderColor?.hashCode() ?: 0)
        result = 31 * result + (tagSelectedTitleColor?.hashCode() ?: 0)
        // tagBorderRadius and tagBorderWidth are plain Ints, so each adds its own value. A radius
        // of 3 and a width of 1 add 3 and then 1 across these two steps.
        result = 31 * result + (tagBorderRadius.hashCode())
        result = 31 * result + (tagBorderWidth.hashCode())
        // tagFontType is a non-null String and adds its string hash.
        result = 31 * result + (tagFontType?.hashCode() ?: 0)
        // displayProductCellBorder adds 1 when set and 0 when not. The border colour and width
        // that follow are hashed whatever this flag says.
        result = 31 * result + (if (displayProductCellBorder) 1 else 0)
        result = 31 * result + (productCellBorderColor?.hashCode() ?: 0)
        result = 31 * result + (productCellBorderWidth?.hashCode() ?: 0)
        result = 31 * result + (productCellCornerRadius?.hashCode() ?: 0)
        // This Float? adds Float.hashCode, which is its raw IEEE bits. 0.0f adds 0, the same as
        // null, while -0.0f adds -2147483648. That matches equals, which treats 0.0f and -0.0f as
        // different.
        result = 31 * result + (productImagePaddingAndroid?.hashCode() ?: 0)
        result = 31 * result + (productCellTitleLines?.hashCode() ?: 0)
        result = 31 * result + (productCellTitleFontSize?.hashCode() ?: 0)
        result = 31 * result + (productCellTitleFontType?.hashCode() ?: 0)
        result = 31 * result + (productCellTitleColor?.hashCode() ?: 0)
        // productCellTitleCapitalised is non-null, so it uses the 1-or-0 form.
        result = 31 * result + (if (productCellTitleCapitalised) 1 else 0)
        result = 31 * result + (productCellPriceFontSize?.hashCode() ?: 0)
        result = 31 * result + (productCellSalePriceFontSize?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketButtonBorderColor?.hashCode() ?: 0)
        // stickyBasketButtonBorderWidth is an Int?, so it adds its value, or 0 when null.
        result = 31 * result + (stickyBasketButtonBorderWidth?.hashCode() ?: 0)
        // Adds 1 when the sticky basket button is capitalised, 0 otherwise.
        result = 31 * result + (if (stickyBasketButtonCapitalized) 1 else 0)
        result = 31 * result + (stickyBasketButtonColor?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketButtonCornerRadius?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketButtonFontSize?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketButtonFontType?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketButtonInactiveColor?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketButtonTitleColor?.hashCode() ?: 0)
        result = 31 * result + (stickyBasketViewBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (productCellBrandFontType?.hashCode() ?: 0)
        // A Double? adds Double.hashCode, which XORs the upper and lower 32 bits of the IEEE bit
        // pattern. For a size of 1.0, the bits are 0x3FF0000000000000, so the term is 1072693248,
        // and null adds 0.
        result = 31 * result + (productCellBrandFontSize?.hashCode() ?: 0)
        result = 31 * result + (productCellBrandColor?.hashCode() ?: 0)
        // shopNavTabBarHeight follows the same Double rule, so a value of 0.0 adds 0 like null,
        // while -0.0 adds a different term.
        result = 31 * result + (shopNavTabBarHeight?.hashCode() ?: 0)
        result = 31 * result + (shopNavTabBarFontType?.hashCode() ?: 0)
        // shopNavTabBarFontSize is hashed the same way as the height above.
        result = 31 * result + (shopNavTabBarFontSize?.hashCode() ?: 0)
        result = 31 * result + (shopNavTabBarFontColour?.hashCode() ?: 0)
        result = 31 * result + (shopNavTabBarSelectedBarColor?.hashCode() ?: 0)
        // tabBarTintGradient is a list of colours and follows the List hash rule, so it is
        // order-sensitive.
        result = 31 * result + (tabBarTintGradient?.hashCode() ?: 0)
        // A nullable Boolean again: 1231 for true, 1237 for false, 0 for null.
        result = 31 * result + (shopNavTabBarTitlesCapitalised?.hashCode() ?: 0)
        // Same 1231/1237/0 rule as the line above, because the type is Boolean?.
        result = 31 * result + (applyHeightMultiplierToCategoryStyle?.hashCode() ?: 0)
        result = 31 * result + (brandSectionTitleColor?.hashCode() ?: 0)
        // brandSectionTitleFontSize is a Double?, so it adds its bit-pattern hash, or 0 for null.
        result = 31 * result + (brandSectionTitleFontSize?.hashCode() ?: 0)
        result = 31 * result + (brandSectionTitleFontType?.hashCode() ?: 0)
        // brandSectionTitleCapitalised is nullable, so it contributes 1231, 1237 or 0, not 1 or 0.
        result = 31 * result + (brandSectionTitleCapitalised?.hashCode() ?: 0)
        result = 31 * result + (brandSectionItemColor?.hashCode() ?: 0)
        // Same Double? rule as the section title size.
        result = 31 * result + (brandSectionItemFontSize?.hashCode() ?: 0)
        result = 31 * result + (brandSectionItemFontType?.hashCode() ?: 0)
        // Same nullable Boolean rule as brandSectionTitleCapitalised.
        result = 31 * result + (brandSectionItemCapitalised?.hashCode() ?: 0)
        result = 31 * result + (brandAlphabetColor?.hashCode() ?: 0)
        result = 31 * result + (productCellPriceFontType?.hashCode() ?: 0)
        result = 31 * result + (productCellSalePriceFontType?.hashCode() ?: 0)
        // categoryImageCornerRadius is a Double?, so 0.0 and null both add 0, while equals still
        // separates them.
        result = 31 * result + (categoryImageCornerRadius?.hashCode() ?: 0)
        result = 31 * result + (categoryImageBackgroundColor?.hashCode() ?: 0)
        // categoryImagePadding follows the same Double? rule.
        result = 31 * result + (categoryImagePadding?.hashCode() ?: 0)
        // categoryImageAspectRatio is a String, so it adds its string hash, not a parsed number.
        // Two spellings of the same ratio therefore hash and compare as different.
        result = 31 * result + (categoryImageAspectRatio?.hashCode() ?: 0)
        // justifyFilters is a Boolean?, so it adds 1231, 1237 or 0.
        result = 31 * result + (justifyFilters?.hashCode() ?: 0)
        result = 31 * result + (helpButtonBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (helpButtonTitleColor?.hashCode() ?: 0)
        result = 31 * result + (splitParentItemBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (splitParentSelectedItemBackgroundColor?.hashCode() ?: 0)
        // splitParentSelectedViewGradient follows the List hash rule: 1 when empty,
        // order-sensitive otherwise.
        result = 31 * result + (splitParentSelectedViewGradient?.hashCode() ?: 0)
        // welcomeBodyTextLineSpacing is a Float?, hashed by its raw bits, with null adding 0.
        result = 31 * result + (welcomeBodyTextLineSpacing?.hashCode() ?: 0)
        result = 31 * result + (welcomeBodyTextColor?.hashCode() ?: 0)
        // welcomeBodyTextFontSize is a Double?, so it uses the bit-pattern hash.
        result = 31 * result + (welcomeBodyTextFontSize?.hashCode() ?: 0)
        result = 31 * result + (welcomeBodyTextFontType?.hashCode() ?: 0)
        // welcomeBodyTextFontTypeCapitalized is nullable, so it gives 1231, 1237 or 0.
        result = 31 * result + (welcomeBodyTextFontTypeCapitalized?.hashCode() ?: 0)
        // welcomeFeatures and blogCategoryImages are lists of Strings. An empty list adds 1, and
        // ["a"] adds 31 + 97 = 128.
        result = 31 * result + (welcomeFeatures?.hashCode() ?: 0)
        result = 31 * result + (blogCategoryImages?.hashCode() ?: 0)
        result = 31 * result + (formBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (formContainerBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (accountBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (accountContainerBackgroundColor?.hashCode() ?: 0)
        // loyaltyProgramName is public and non-null, so it always adds its string hash.
        result = 31 * result + (loyaltyProgramName?.hashCode() ?: 0)
        result = 31 * result + (searchFieldPlaceholder?.hashCode() ?: 0)
        // viewAllUppercased is a non-null flag, adding 1 or 0.
        result = 31 * result + (if (viewAllUppercased) 1 else 0)
        // brandsTheme is the last term, so its hash is added once and never multiplied by 31
        // afterwards.
        result = 31 * result + (brandsTheme?.hashCode() ?: 0)
        // The total may be negative after wrap-around. Hash-based collections accept any Int, so a
        // negative result is still a valid hash.
        return result
    }

    // This is a plain class, not a data class, so this string is written by hand. A new property
    // appears here only if it is added to the template below.
    override fun toString(): String {
        // Each $name is replaced by that value's toString. Nested themes and colours print in
        // their own format, lists print as [a, b], nullable values print "null", and a Double size
        // prints with a decimal such as 14.0. The template names the properties in constructor
        // order. The whole nested tree is printed on every call, so the result can be very long.
        return "ThemeConfig(id=$id, storekey=$storekey, dorsaTorTheme=$dorsaTorTheme, productPageTheme=$productPageTheme, tabBarTintColor=$tabBarTintColor, navigationBarTitleColor=$navigationBarTitleColor, ctaBackgroundColor=$ctaBackgroundColor, ctaGradient=$ctaGradient, basketCTAButtonColor=$basketCTAButtonColor, basketCTAUppercase=$basketCTAUppercase, filterCTAColor=$filterCTAColor, textFieldTextColor=$textFieldTextColor, textFieldBackgroundColor=$textFieldBackgroundColor, textFieldPlaceholderColor=$textFieldPlaceholderColor, textFieldBorderColor=$textFieldBorderColor, textFieldBorderRadius=$textFieldBorderRadius, textFieldBorderWidth=$textFieldBorderWidth, basketPriceFontType=$basketPriceFontType, basketProductPriceFontSize=$basketProductPriceFontSize, basketProductPriceColor=$basketProductPriceColor, basketProductTitleFontType=$basketProductTitleFontType, basketProductTitleFontSize=$basketProductTitleFontSize, basketProductTitleColor=$basketProductTitleColor, backgroundColor=$backgroundColor, discoverBackgroundColor=$discoverBackgroundColor, badgeColor=$badgeColor, statusBarStyle=$statusBarStyle, isTabBarTranslucent=$isTabBarTranslucent, basketCellCapitalizeProductTitle=$basketCellCapitalizeProductTitle, basketCellPriceFontColor=$basketCellPriceFontColor, basketCellPriceFontSize=$basketCellPriceFontSize, basketCellPriceFontType=$basketCellPriceFontType, basketCellProductTitleFontColor=$basketCellProductTitleFontColor, basketCellProductTitleFontSize=$basketCellProductTitleFontSize, basketCellProductTitleFontType=$basketCellProductTitleFontType, basketCellProductVariationFontColor=$basketCellProductVariationFontColor, basketCellProductVariationFontSize=$basketCellProductVariationFontSize, basketCellProductVariationFontType=$basketCellProductVariationFontType, basketDisplayPercentageOff=$basketDisplayPercentageOff, basketMessageFontColor=$basketMessageFontColor, basketMessageFontType=$basketMessageFontType, basketLabelFontSize=$basketLabelFontSize, bookmarkColor=$bookmarkColor, titleColor=$titleColor, priceColor=$priceColor, ctaTitleColor=$ctaTitleColor, ctaBorderColor=$ctaBorderColor, ctaBorderWidth=$ctaBorderWidth, ctaCornerRadius=$ctaCornerRadius, checkoutSpacerColor=$checkoutSpacerColor, checkoutSpacerHeight=$checkoutSpacerHeight, saleColor=$saleColor, navigationBarTint=$navigationBarTint, separatorColor=$separatorColor, loadingIndicatorColor=$loadingIndicatorColor, selectedVariationColor=$selectedVariationColor, isNavigationBarTranslucent=$isNavigationBarTranslucent, customTabBarIcons=$customTabBarIcons, isTabBarLineHidden=$isTabBarLineHidden, tabBarLineColor=$tabBarLineColor, isNavigationBarLineHidden=$isNavigationBarLineHidden, removeTabBarItemsText=$removeTabBarItemsText, customFont=$customFont, isTabBarCapitalised=$isTabBarCapitalised, unselectedItemTintColor=$unselectedItemTintColor, tabBarBackgroundColor=$tabBarBackgroundColor, tabBarItemText=$tabBarItemText, backButtonColor=$backButtonColor, collectionCornerRadius=$collectionCornerRadius, collectionBackgroundColor=$collectionBackgroundColor, collectionFontColor=$collectionFontColor, cornerTagFontSize=$cornerTagFontSize, cornerTagFontType=$cornerTagFontType, cornerTagBackgroundColor=$cornerTagBackgroundColor, cornerTagOutOfStockColor=$cornerTagOutOfStockColor, blogCategoryColours=$blogCategoryColours, discoverMoreColours=$discoverMoreColours, accountLogoFillColor=$accountLogoFillColor, tagBackgroundColor=$tagBackgroundColor, tagBorderColor=$tagBorderColor, tagTitleColor=$tagTitleColor, tagSelectedBackgroundColor=$tagSelectedBackgroundColor, tagSelectedBorderColor=$tagSelectedBorderColor, tagSelectedTitleColor=$tagSelectedTitleColor, tagBorderRadius=$tagBorderRadius, tagBorderWidth=$tagBorderWidth, tagFontType=$tagFontType, displayProductCellBorder=$displayProductCellBorder, productCellBorderColor=$productCellBorderColor, productCellBorderWidth=$productCellBorderWidth, productCellCornerRadius=$productCellCornerRadius, productImagePaddingAndroid=$productImagePaddingAndroid, productCellTitleLines=$productCellTitleLines, productCellTitleFontSize=$productCellTitleFontSize, productCellTitleFontType=$productCellTitleFontType, productCellTitleColor=$productCellTitleColor, productCellTitleCapitalised=$productCellTitleCapitalised, productCellPriceFontSize=$productCellPriceFontSize, productCellSalePriceFontSize=$productCellSalePriceFontSize, stickyBasketButtonBorderColor=$stickyBasketButtonBorderColor, stickyBasketButtonBorderWidth=$stickyBasketButtonBorderWidth, stickyBasketButtonCapitalized=$stickyBasketButtonCapitalized, stickyBasketButtonColor=$stickyBasketButtonColor, stickyBasketButtonCornerRadius=$stickyBasketButtonCornerRadius, stickyBasketButtonFontSize=$stickyBasketButtonFontSize, stickyBasketButtonFontType=$stickyBasketButtonFontType, stickyBasketButtonInactiveColor=$stickyBasketButtonInactiveColor, stickyBasketButtonTitleColor=$stickyBasketButtonTitleColor, stickyBasketViewBackgroundColor=$stickyBasketViewBackgroundColor, productCellBrandFontType=$productCellBrandFontType, productCellBrandFontSize=$productCellBrandFontSize, productCellBrandColor=$productCellBrandColor, shopNavTabBarHeight=$shopNavTabBarHeight, shopNavTabBarFontType=$shopNavTabBarFontType, shopNavTabBarFontSize=$shopNavTabBarFontSize, shopNavTabBarFontColour=$shopNavTabBarFontColour, shopNavTabBarSelectedBarColor=$shopNavTabBarSelectedBarColor, tabBarTintGradient=$tabBarTintGradient, shopNavTabBarTitlesCapitalised=$shopNavTabBarTitlesCapitalised, applyHeightMultiplierToCategoryStyle=$applyHeightMultiplierToCategoryStyle, brandSectionTitleColor=$brandSectionTitleColor, brandSectionTitleFontSize=$brandSectionTitleFontSize, brandSectionTitleFontType=$brandSectionTitleFontType, brandSectionTitleCapitalised=$brandSectionTitleCapitalised, brandSectionItemColor=$brandSectionItemColor, brandSectionItemFontSize=$brandSectionItemFontSize, brandSectionItemFontType=$brandSectionItemFontType, brandSectionItemCapitalised=$brandSectionItemCapitalised, brandAlphabetColor=$brandAlphabetColor, productCellPriceFontType=$productCellPriceFontType, productCellSalePriceFontType=$productCellSalePriceFontType, categoryImageCornerRadius=$categoryImageCornerRadius, categoryImageBackgroundColor=$categoryImageBackgroundColor, categoryImagePadding=$categoryImagePadding, categoryImageAspectRatio=$categoryImageAspectRatio, justifyFilters=$justifyFilters, helpButtonBackgroundColor=$helpButtonBackgroundColor, helpButtonTitleColor=$helpButtonTitleColor, splitParentItemBackgroundColor=$splitParentItemBackgroundColor, splitParentSelectedItemBackgroundColor=$splitParentSelectedItemBackgroundColor, splitParentSelectedViewGradient=$splitParentSelectedViewGradient, welcomeBodyTextLineSpacing=$welcomeBodyTextLineSpacing, welcomeBodyTextColor=$welcomeBodyTextColor, welcomeBodyTextFontSize=$welcomeBodyTextFontSize, welcomeBodyTextFontType=$welcomeBodyTextFontType, welcomeBodyTextFontTypeCapitalized=$welcomeBodyTextFontTypeCapitalized, welcomeFeatures=$welcomeFeatures, blogCategoryImages=$blogCategoryImages, formBackgroundColor=$formBackgroundColor, formContainerBackgroundColor=$formContainerBackgroundColor, accountBackgroundColor=$accountBackgroundColor, accountContainerBackgroundColor=$accountContainerBackgroundColor, loyaltyProgramName=$loyaltyProgramName, searchFieldPlaceholder=$searchFieldPlaceholder, viewAllUppercased=$viewAllUppercased, brandsTheme=$brandsTheme)"
    }
}
