package com.dorravex.model.config.theme.brands

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.LabelTheme
import theme.ListTheme
import theme.TabBarTheme
import theme.navbar.NavigationBarTheme

/**
 * Every field defaults to null, so absent keys decode without error; brandsList and
 * brameLor read the keys "list" and "favourites".
 */
@Serializable
data class BrandsTheme(
    val navigationBar: NavigationBarTheme? = null,

    val header: LabelTheme? = null,

    val showSearchbar: Boolean? = null,

    val featuredBrand: FeaturedBrandTheme? = null,

    val scroller: ScrollerTheme? = null,

    @SerialName("list")
    val brandsList: ListTheme? = null,

    val tabBar: TabBarTheme? = null,

    @SerialName("favourites")
    val brameLor: BrameLorTheme? = null
)
