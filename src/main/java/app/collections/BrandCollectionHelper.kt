package app.collections

import app.brand.menu.Brand
import app.venn.core.VennConfig
import brands.Banner
import brands.BrandMapEntry
import brands.BrandState
import brands.BrandsFastScrollerState
import brands.BrandsScreenState
import com.dorravex.model.config.CategoryMenu

/**
 * Turns the brands menu into the brands screen: one page per parent, holding the parent's children
 * grouped A–Z by their first letter (titles starting with a digit under "#"), each marked when it
 * is among the favourite brands.
 */
class BrandCollectionHelper(private val vennConfig: VennConfig) {

    fun reduce(menu: CategoryMenu, favourites: List<Brand>): BrandsScreenState {
        if (menu.parents.isEmpty()) return BrandsScreenState.Empty
        val favouriteIds = favourites.map { it.id }.toSet()
        val pages = menu.parents.map { parent ->
            val entries = menu.children.filter { it.parentId == parent.id && it.title.isNotBlank() }
                .sortedBy { it.title }
                .groupBy { keyLetter(it.title) }
                .map { (letter, items) ->
                    BrandMapEntry(letter, items.map { BrandState(it.id, it.title, it.image, it.parentId, it.id in favouriteIds) })
                }
                .sortedBy { it.letter }
            parent.title to entries
        }
        return BrandsScreenState.Ready(
            brands = pages.toMap(),
            // The config holds no featured brand per parent, so no page shows a banner.
            banners = pages.map { Banner.Hidden },
            fastScrollerState = pages.map { (_, entries) -> BrandsFastScrollerState(entries.map { it.letter }) },
            vennConfig = vennConfig,
        )
    }

    private fun keyLetter(title: String): String {
        val first = title.trim().first()
        return if (first.isDigit()) "#" else first.uppercaseChar().toString()
    }
}
