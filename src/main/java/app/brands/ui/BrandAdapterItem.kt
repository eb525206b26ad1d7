package app.brands.ui

import com.dorravex.model.config.CategoryMenu
import com.dorravex.model.config.CategoryMenuItem

/**
 * A row of the brand list: either a brand entry or a section header carrying only its title.
 */
sealed class BrandAdapterItem {

    data class BrandItem(val categoryMenuItem: CategoryMenuItem) : BrandAdapterItem()

    data class BrandHeaderItem(val title: String) : BrandAdapterItem()
}

/**
 * The brand list's rows. With a tab index, the children of that brand parent (none when there is
 * no such parent); without one, every brand of the menu. Sorted by title, with a letter header
 * before each run of titles that share their first character.
 */
fun CategoryMenu.toBrandItems(tabIndex: Int?): List<BrandAdapterItem> {
    val brands = if (tabIndex != null) {
        val parent = parents.getOrNull(tabIndex) ?: return emptyList()
        children.filter { it.parentId == parent.id }
    } else {
        parents + children + subChildren
    }
    val items = mutableListOf<BrandAdapterItem>()
    var heading = ""
    for (brand in brands.sortedWith(BrandTitleComparator<CategoryMenuItem>())) {
        val letter = brand.title.first().toString()
        if (letter != heading) {
            items.add(BrandAdapterItem.BrandHeaderItem(letter))
            heading = letter
        }
        items.add(BrandAdapterItem.BrandItem(brand))
    }
    return items
}
