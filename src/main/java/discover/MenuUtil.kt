/*
 * Builds discover-screen Category trees from two menu shapes. The first is a flat CategoryMenu
 * whose parents, children and subChildren lists are linked by parentId. The second is a nested
 * ShopMenu list. buildCategoryTree takes each parent and calls getChildrenByID, which goes one
 * level further into subChildren and stops there. The two lookup helpers search a built tree or
 * the flat menu lists by id.
 */
package discover

import app.model.Category
import app.crypto.resolveCategoryImage
import com.dorravex.model.config.CategoryMenu
import com.dorravex.model.config.CategoryMenuItem
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ShopMenu
import app.shared.image.ImageConfig
import app.storeinfo.LinkConfig
import app.venn.core.VennConfig
import java.util.UUID

suspend fun buildCategoryTree(
    vennConfig: VennConfig,
    menu: CategoryMenu
): List<Category> {
    val categories = mutableListOf<Category>() // Use a normal list inside the function

    // Parents with a repeated id are dropped at the end by distinctBy, which keeps the first one.
    for (item in menu.parents) {
        // Direct children come only from menu.children entries whose parentId equals this parent's
        // id.
        val subcategories = getChildrenByID(item.id, menu, menu.children, vennConfig)
        categories.add(
            Category(
                id = item.id,
                name = item.title,
                description = "",
                handle = item.handle,
                image = ImageConfig(url = resolveCategoryImage(item, vennConfig)),
                link = LinkConfig(
                    type = "category",
                    payload = null,
                    title = null,
                    blogTitle = null
                ),
                children = subcategories
            )
        )
    }

    // Convert to a normal List before returning
    return categories.toList().distinctBy { it.id }
}
suspend fun buildCategoryTreeFromShopMenu(
    vennConfig: VennConfig,
    menu: List<ShopMenu>
): List<Category> {
    val categories = mutableListOf<Category>()

    for (item in menu) {
        // Without a link payload the id is a new random UUID on every build, so callers cannot
        // look it up by a known value.
        val id = item.link?.payload ?: UUID.randomUUID().toString()
        // Image order is the override map, then discoverCategoryImages, then the item's own image.
        // If the result is null or empty, categoryImages is used, or else "". Example: with no map
        // entries and item.image "", the url becomes categoryImages[payload] or "".
        val discoverImage = vennConfig.info.discoverImageOverride?.get(item.link?.payload)
            ?: vennConfig.info.discoverCategoryImages[item.link?.payload] ?: item.image
        val categoryImage = if (discoverImage.isNullOrEmpty()) {
            vennConfig.info.categoryImages[item.link?.payload] ?: ""
        } else {
            discoverImage
        }
        // Recursion follows the ShopMenu nesting with no depth limit. Unlike the CategoryMenu
        // path, duplicate ids are kept.
        val subcategories =
            if (item.children.isNotEmpty()) buildCategoryTreeFromShopMenu(
                vennConfig,
                item.children
            ) else emptyList()

        categories.add(
            Category(
                id = id,
                name = item.title ?: "",
                description = "",
                handle = "",
                image = ImageConfig(url = categoryImage),
                link = item.link,
                children = subcategories
            )
        )
    }

    return categories
}

/**
 * Depth-first search that checks the receiver first and returns the first match, or null if
 * nothing matches.
 */
fun Category.findCategoryById(id: String): Category? {
    if (this.id == id) return this

    for (child in children) {
        if (child.id == id) return child
        child.findCategoryById(id)?.let { return it }
    }
    return null
}

suspend fun getChildrenByID(
    id: String,
    menu: CategoryMenu,
    list: List<CategoryMenuItem>,
    vennConfig: VennConfig
): List<Category> {
    val subcategories = mutableListOf<Category>() // Use a normal list inside the function

    for (item in list) {
        if (id == item.parentId) {
            subcategories.add(
                Category(
                    id = item.id,
                    name = item.title,
                    description = "",
                    handle = item.handle,
                    image = ImageConfig(url = resolveCategoryImage(item, vennConfig)),
                    link = LinkConfig(
                        type = "category",
                        title = item.title,
                        payload = item.id,
                        blogTitle = null,
                    ),
                    children = if (list == menu.subChildren) {
                        emptyList()
                    } else {
                        getChildrenByID(item.id, menu, menu.subChildren, vennConfig)
                    }
                )
            )
        }
    }

    // Only the first entry for each id is kept.
    return subcategories.toList().distinctBy { it.id }
}

fun findMenuItemById(info: InfoConfig, id: String): CategoryMenuItem? {
    // Searches parents, then children, then subChildren, and returns the first item with a
    // matching id.
    return (info.categoryMenu.parents + info.categoryMenu.children + info.categoryMenu.subChildren).find { it.id == id }
}
