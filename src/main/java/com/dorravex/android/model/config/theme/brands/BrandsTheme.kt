package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class that represents style data for brands.
 * Only [FeaturedBrandTheme] and [ScrollerTheme] are required.
 *
 * @see FeaturedBrandTheme
 * @see ScrollerTheme
 * @see ListTheme
 * @see TabBarTheme
 */
@JsonClass(generateAdapter = true)
data class BrandsTheme(
    @Json(name = "featuredBrand") val featuredBrand: FeaturedBrandTheme,
    @Json(name = "scroller") val scroller: ScrollerTheme,
    @Json(name = "list") val brandsList: ListTheme? = null,
    @Json(name = "tabBar") val tabBar: TabBarTheme? = null,
)
