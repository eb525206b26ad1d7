/*
 * Looks up category menu entries from config. One function turns the children of a parent into
 * Category models with image URLs, and the other two search the whole menu by id, returning the
 * first match or null.
 */
package com.dorravex.android.ui.discover

import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.Category
import com.dorravex.android.model.config.CategoryMenuItem
import com.dorravex.android.model.config.ImageConfig
import com.dorravex.android.model.config.InfoConfig
import com.dorravex.android.ui.common.util.getImageUrl

fun getSubCategoriesFromMenus(
    parentId: String,
    vennConfig: VennConfig,
    menuItems: List<CategoryMenuItem>
): List<Category> {
      // Only direct children are kept, in the order given; an unknown parent yields an empty list.
      return menuItems.filter { it.parentId == parentId }.map {
        Category(
            id = it.id,
            name = it.title,
            image = ImageConfig(
                imageHref = getImageUrl(it, vennConfig)
            )
        )
    }
}

fun getCategoryNameFromMenus(id: String, infoConfig: InfoConfig): String? {
    val item = getMenuItemFromId(infoConfig, id)
    return (item?.title)
}

fun getMenuItemFromId(infoConfig: InfoConfig, id: String): CategoryMenuItem? {
    // Parents are searched first, then children, then subChildren, so a duplicated id resolves to
    // the earliest level.
    return (infoConfig.categoryMenu.parents + infoConfig.categoryMenu.children + infoConfig.categoryMenu.subChildren)
        .firstOrNull { it.id == id }
}
