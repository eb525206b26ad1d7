/*
 * Models each row the brands list can show; every variant carries typefaces and an optional theme
 * that its holder styles with.
 */
package com.dorravex.android.ui.brandsV2.ui

import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.theme.brands.FeaturedBrandTheme
import com.dorravex.android.model.config.theme.brands.ListCellTheme
import com.dorravex.android.model.config.theme.brands.ListSectionHeaderTheme
import com.dorravex.android.model.config.theme.brands.ScrollerTheme
import com.dorravex.android.ui.brandsV2.presentation.BrandState
import com.dorravex.android.ui.brandsV2.presentation.FeaturedBrandState

/**
 * Being sealed, every when over it in the adapter must cover each variant, so a new row type needs
 * a ViewType, a holder and a bind branch.
 */
sealed class BrandsListItemData {

    /**
     * Data class equality over all fields is what the adapter's diff uses to detect content
     * changes.
     */
    data class Section(
        val text: String,
        val typefaces: Typefaces,
        val style: ListSectionHeaderTheme?,
    ) : BrandsListItemData()

    data class Item(
        val state: BrandState,
        val typefaces: Typefaces,
        val style: ListCellTheme?,
    ) : BrandsListItemData()

    data class FastScroller(
        val range: List<String>,
        val scrollerTheme: ScrollerTheme?,
        val typefaces: Typefaces,
    ) : BrandsListItemData()

    data class FeaturedBrand(
        val title: String,
        val style: FeaturedBrandTheme?,
        val data: FeaturedBrandState.Visible,
        val typefaces: Typefaces,
    ) : BrandsListItemData()
}
