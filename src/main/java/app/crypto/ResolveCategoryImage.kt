package app.crypto

import app.venn.core.VennConfig
import com.dorravex.model.config.CategoryMenuItem

/**
 * A menu item's image: the discover override, the discover category image, the item's own image,
 * then categoryImages; an empty string if none is found.
 */
fun resolveCategoryImage(item: CategoryMenuItem, vennConfig: VennConfig): String {
    val url = vennConfig.info.discoverImageOverride?.get(item.id)
        ?: vennConfig.info.discoverCategoryImages[item.id]
        ?: item.image
    return url.ifEmpty { vennConfig.info.categoryImages[item.id] ?: "" }
}
