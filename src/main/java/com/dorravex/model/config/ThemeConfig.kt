package com.dorravex.model.config

import app.basket.theme.BasketTheme
import app.theme.blog.BlogTheme
import com.dorravex.model.config.theme.brands.BrandsTheme
import kotlinx.serialization.Serializable
import library.theme.orders.OrderTheme
import library.theme.orders.OrdersTheme
import theme.ImageTheme
import theme.ListCellTheme
import theme.shop.ShopTheme
import velvilio.VelviLioTheme

/**
 * The store's theme, the "theme" object of the info config. Colours, fonts and sizes style the
 * classic views; the named themes style the newer screens, keyed by their variant ("hypatia",
 * "euler", "laplace"). Every key may be absent.
 */
@Serializable
data class ThemeConfig(
    val backgroundColor: ColorConfig? = null,
    val discoverBackgroundColor: ColorConfig? = null,
    val priceColor: ColorConfig? = null,
    val priceOnSaleColor: ColorConfig? = null,
    val saleColor: ColorConfig? = null,
    val textFieldTextColor: ColorConfig? = null,
    val textFieldBorderColor: ColorConfig? = null,
    val textFieldBorderWidth: Int? = null,
    val textFieldBorderRadius: Int? = null,
    val displayProductCellBorder: Boolean = false,
    val productCellBorderColor: ColorConfig? = null,
    val productCellBorderWidth: Int? = null,
    val productCellCornerRadius: Int? = null,
    val cornerTagFontType: String? = null,
    val cornerTagFontSize: Int? = null,
    val viewAllUppercased: Boolean = false,
    val categoryImageAspectRatio: String? = null,
    val categoryImageCornerRadius: Double? = null,
    val collectionHeight: Int? = null,
    val categoryCellTheme: Map<String, ListCellTheme> = emptyMap(),
    val searchPlaceholder: String? = null,
    val splitParentSelectedViewGradient: List<ColorConfig>? = null,
    val splitParentSelectedItemBackgroundColor: ColorConfig? = null,
    val splitParentItemBackgroundColor: ColorConfig? = null,
    val basketDisplayPercentageOff: Boolean = false,
    val basketLabelFontSize: Int? = null,
    val basketMessageFontType: String? = null,
    val basketMessageFontColor: ColorConfig? = null,
    val basketCTAButtonColor: ColorConfig? = null,
    val ctaBackgroundColor: ColorConfig? = null,
    val ctaGradient: List<ColorConfig>? = null,
    val ctaTitleColor: ColorConfig = ColorConfig("#000000"),
    val ctaBorderColor: ColorConfig? = null,
    val ctaBorderWidth: Int? = null,
    val ctaCornerRadius: Int? = null,
    val badgeColor: ColorConfig = ColorConfig("#000000"),
    val basketCTAUppercase: Boolean? = null,
    val basketPriceFontType: String? = null,
    val basketProductTitleFontType: String? = null,
    val basketProductTitleFontSize: Int? = null,
    val basketProductTitleColor: ColorConfig? = null,
    val basketProductPriceFontSize: Int? = null,
    val basketProductPriceColor: ColorConfig? = null,
    val basketCellCapitalizeProductTitle: Boolean = false,
    val basketCellProductTitleFontType: String? = null,
    val basketCellProductTitleFontSize: Int? = null,
    val basketCellProductTitleFontColor: ColorConfig? = null,
    val basketCellPriceFontType: String? = null,
    val basketCellPriceFontSize: Int? = null,
    val basketCellPriceFontColor: ColorConfig? = null,
    val homepageLogo: ImageTheme? = null,
    val homepageTheme: HomepageTheme? = null,
    val productPageTheme: ProductPageThemeConfig? = null,
    val productListTheme: ProductListTheme? = null,
    val brandsTheme: BrandsTheme? = null,
    val isTabBarCapitalised: Boolean = false,
    val tabBarItemText: List<String> = emptyList(),
    val selectedIconColor: ColorConfig = ColorConfig(),
    val defaultIconColor: ColorConfig = ColorConfig(),
    val splashVideo: SplashVideoTheme? = null,
    val dorsaTorTheme: DorsaTorThemeConfig? = null,
    val calendarTheme: CalendarTheme? = null,
    val filtersTheme: FiltersTheme? = null,
    val smartSearchTheme: SmartSearchTheme? = null,
    val subscriptionManagementTheme: SubscriptionManagementTheme? = null,
    val settingsTheme: app.settings.theme.SettingsTheme? = null,
    val quantityPickerCustomTheme: QuantityDialogTheme? = null,
    val profileTheme: Map<String, AccountTheme> = emptyMap(),
    val firstInstallOnboardingTheme: Map<String, OnboardingTheme> = emptyMap(),
    val accountDetailsTheme: Map<String, AccountDetailsTheme> = emptyMap(),
    val addressesTheme: Map<String, AddressesTheme> = emptyMap(),
    val loyaltyTheme: Map<String, LoyaltyTheme> = emptyMap(),
    val storyTheme: Map<String, StoryTheme> = emptyMap(),
    val productsFromOrdersTheme: Map<String, ProductsFromOrdersTheme> = emptyMap(),
    val shopTheme: Map<String, ShopTheme> = emptyMap(),
    val basketTheme: Map<String, BasketTheme> = emptyMap(),
    val blogTheme: Map<String, BlogTheme> = emptyMap(),
    val conciergeTheme: Map<String, ConciergeTheme> = emptyMap(),
    val podcastTheme: Map<String, PodcastTheme> = emptyMap(),
    val velviLioTheme: Map<String, VelviLioTheme> = emptyMap(),
    val ordersTheme: Map<String, OrdersTheme> = emptyMap(),
    val orderTheme: Map<String, OrderTheme> = emptyMap(),
    val loyaltyProgramName: String? = null,
    val searchFieldPlaceholder: String? = null,
    val shopNavTabBarFontColour: ColorConfig? = null,
    val shopNavTabBarSelectedBarColor: ColorConfig? = null,
    val shopNavTabBarTitlesCapitalised: Boolean? = null,
    val collectionBackgroundColor: ColorConfig = ColorConfig(),
    val collectionCornerRadius: Int? = null,
    val collectionFontColor: ColorConfig = ColorConfig(),
    val applyHeightMultiplierToCategoryStyle: Boolean? = null,
    val categoryImagePadding: Double? = null,
    val categoryImageBackgroundColor: ColorConfig? = null,
    val formContainerBackgroundColor: ColorConfig? = null,
    val accountBackgroundColor: ColorConfig? = null,
    val accountContainerBackgroundColor: ColorConfig? = null,
) {
    /** The navigation-bar logo of the homepage at [homepageIndex], if the theme sets one. */
    fun logoOverride(homepageIndex: Int = 0): HomepageThemeNavLogo? =
        homepageTheme?.navigationBar?.navLogos?.getOrNull(homepageIndex)
}
