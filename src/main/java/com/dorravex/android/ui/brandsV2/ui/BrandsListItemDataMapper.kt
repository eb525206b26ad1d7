/*
 * Turns a ready brands state into one list of rows per page of the brands pager, with one page for
 * each entry of the brands map, in the map's iteration order. A page may start with a featured
 * brand row and a fast scroller row. These come from the banners and fast scroller lists at the
 * same index as the page. After them come a header row and brand rows for every section. Every
 * style is read from the brands theme, which may be absent, so each style can be null.
 */
package com.dorravex.android.ui.brandsV2.ui

import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.ui.brandsV2.presentation.BrandsState
import com.dorravex.android.ui.brandsV2.presentation.FeaturedBrandState

import javax.inject.Inject

internal class BrandsListItemDataMapper @Inject constructor() {

    fun map(
        readyState: BrandsState.Ready,
        featuredBrandHeaderText: String,
        typefaces: Typefaces,
    ): List<List<BrandsListItemData>> = buildList {
        // The page index pairs the brands map with the banners and fastScrollerState lists by
        // position only. An index past the end of either list just drops that row. With three
        // brand entries and two banners, the third page has no featured brand.
        readyState.brands.values.forEachIndexed { index, listOfSections ->
            add(
                buildList {

                    // Add featured brand at start of each alphabet/tab page
                    val featuredBrandsList =
                        readyState.banners.getOrNull(index) as? FeaturedBrandState.Visible
                    // A banner that is missing or not FeaturedBrandState.Visible gives no featured
                    // row.
                    if (featuredBrandsList != null) {
                        add(
                            BrandsListItemData.FeaturedBrand(
                                title = featuredBrandHeaderText,
                                style = readyState.vennConfig.themeConfig.brandsTheme?.featuredBrand,
                                data = featuredBrandsList,
                                typefaces = typefaces,
                            )
                        )
                    }

                    // Add fastScroller
                    readyState.fastScrollerState.getOrNull(index)?.let { scrollerState ->
                        val data = BrandsListItemData.FastScroller(
                            range = scrollerState.letters,
                            scrollerTheme = readyState.vennConfig.themeConfig.brandsTheme?.scroller,
                            typefaces = typefaces,
                        )
                        add(data)
                    }

                    // Add all sections content (header and brands)
                    listOfSections.forEach { brandsSection ->
                        add(
                            BrandsListItemData.Section(
                                text = brandsSection.letter,
                                typefaces = typefaces,
                                style = readyState.vennConfig.themeConfig.brandsTheme?.brandsList
                                    ?.sectionHeader,
                            )
                        )
                        // Brand rows follow their own header directly in the same flat page list.
                        addAll(
                            brandsSection.brands.map { brand ->
                                BrandsListItemData.Item(
                                    brand,
                                    typefaces = typefaces,
                                    style = readyState.vennConfig.themeConfig.brandsTheme?.brandsList
                                        ?.cell,
                                )
                            }
                        )
                    }
                }
            )
        }
    }
}
