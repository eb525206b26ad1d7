/*
 * Picks a category item's image URL by precedence: discover override, discover category image, the
 * item's own image, then the config's category image, else "". An empty string from an earlier
 * source also falls through to categoryImages.
 */
package com.dorravex.android.ui.common.util

import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.CategoryMenuItem

fun CategoryMenuItem.getImageUrl(vennConfig: VennConfig): String {
    var url = vennConfig.infoConfig.discoverImageOverride?.get(id)

    if (url == null) {
        url = vennConfig.infoConfig.discoverCategoryImages[id]
    }

    if (url == null) {
        url = image
    }

    return if (!url.isNullOrEmpty()) {
        url
    } else {
        vennConfig.infoConfig.categoryImages[id] ?: ""
    }
}
