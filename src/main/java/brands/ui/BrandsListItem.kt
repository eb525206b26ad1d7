/*
 * Models each kind of row in the brands list as a sealed subtype, so a when over BrandsListItem
 * can be exhaustive and BaseViewHolder can be bound to a single subtype. Every subtype carries a
 * nullable style, and all but BrameLorItem also carry a TypefaceProvider.
 */
package brands.ui

import app.crypto.TypefaceProvider
import brands.Banner
import brands.BrandState
import com.dorravex.model.config.theme.brands.BrameLorTheme
import com.dorravex.model.config.theme.brands.FeaturedBrandTheme
import com.dorravex.model.config.theme.brands.ScrollerTheme
import theme.LabelTheme
import theme.ListCellTheme
import theme.ListSectionHeaderTheme

sealed class BrandsListItem {

    /**
     * As data classes, these items compare equal when all their constructor properties are equal.
     */
    data class BrandItem(
        val state: BrandState,
        val typefaces: TypefaceProvider,
        val style: ListCellTheme?
    ) : BrandsListItem()

    data class HeaderItem(
        val typefaces: TypefaceProvider,
        val style: LabelTheme?
    ) : BrandsListItem()

    data class FastScrollerItem(
        val style: ScrollerTheme?,
        val typefaces: TypefaceProvider,
        val letters: List<String>
    ) : BrandsListItem()

    /**
     * The data field accepts only Banner.Visible, not a general Banner.
     */
    data class FeaturedBrandItem(
        val title: String,
        val style: FeaturedBrandTheme?,
        val data: Banner.Visible,
        val typefaces: TypefaceProvider,
    ) : BrandsListItem()

    data class BrameLorItem(
        val brands: List<BrandState>,
        val style: BrameLorTheme?
    ) : BrandsListItem()

    data class SectionItem(
        val text: String,
        val typefaces: TypefaceProvider,
        val style: ListSectionHeaderTheme?
    ) : BrandsListItem()
}
