/*
 * Builds the ready brands screen state from a list of parent brands and one fetched brand list per
 * parent, paired by position. For each parent, brands are grouped under an uppercase first-letter
 * key (digits share '#') and the groups are sorted. A featured banner is chosen from config for
 * each parent, and fast-scroller letters come from the same groups. All result lists follow parent
 * order.
 */
package com.dorravex.android.ui.brandsV2.presentation

import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.CategoryMenuItem
import dagger.Reusable
import javax.inject.Inject

@Reusable
class BrandsStateReducer @Inject constructor(
    private val vennConfig: VennConfig
) {

    /**
     * Parents that compare equal collapse into one map entry, so the output lists can be shorter
     * than the input.
     */
    fun reduce(parentBrandNames: List<CategoryMenuItem>, fetchedBrandsForParent: List<List<CategoryMenuItem>>): BrandsState.Ready {
        val brandsMap = getBrandsMap(parentBrandNames, fetchedBrandsForParent)
        val featuredBrandState = getFeaturedBrandState(brandsMap)
        // If two parents share a title, the later parent's groups win.
        val brandsState = brandsMap.mapKeys { it.key.title }
        val fastScrollerStates = brandsMap.values.map { brandMapEntries ->
            BrandsFastScrollerState(brandMapEntries.map { it.letter }.filter { it.matches("^[A-Za-z]+$".toRegex()) })
        }
        return BrandsState.Ready(brandsState, featuredBrandState, fastScrollerStates, vennConfig)
    }

    private fun getBrandsMap(
        brandParents: List<CategoryMenuItem>,
        fetchedBrandsForParent: List<List<CategoryMenuItem>>
    ): Map<CategoryMenuItem, List<BrandMapEntry>> {
        // A parent with no fetched list at its index gets an empty group list.
        return brandParents.mapIndexed { index, it ->
            val brandFirstChars = fetchedBrandsForParent.getOrEmpty(index).groupBy { getKeyLetter(it) }
            it to (brandFirstChars.map {
                BrandMapEntry(it.key.toString(), it.value.map { brand ->
                    BrandState(brand.id, brand.title, false)
                })
            }
                .sortedBy { brand -> brand.letter })
        }.toMap()
    }

    private fun List<List<CategoryMenuItem>>.getOrEmpty(index: Int): List<CategoryMenuItem> =
        getOrNull(index) ?: emptyList()

    // Titles starting with a digit are grouped under '#'
    private fun getKeyLetter(it: CategoryMenuItem): Char {
        // A blank title makes first() throw.
        val firstChar = it.title.trim().first()
        return when {
            // A one-character string parses as an Int only when it is a digit, so "7 Days" goes
            // under '#'.
            firstChar.toString().toIntOrNull() != null -> '#'
            else -> firstChar.uppercaseChar()
        }
    }

    private fun getFeaturedBrandState(brands: Map<CategoryMenuItem, List<BrandMapEntry>>): List<FeaturedBrandState> {
        return brands.keys.map {
            // The first config entry for this parent is used, and it counts only if both imageUrl
            // and categoryId are set.
            val brandParentFeaturedBrand = vennConfig.infoConfig.brandParentFeaturedBrand.firstOrNull { config -> config.parentId == it.id }
            if (brandParentFeaturedBrand != null && brandParentFeaturedBrand.imageUrl != null && brandParentFeaturedBrand.categoryId != null) {
                FeaturedBrandState.Visible(brandParentFeaturedBrand.imageUrl, brandParentFeaturedBrand.categoryId)
            } else {
                FeaturedBrandState.Hidden
            }
        }
    }
}
