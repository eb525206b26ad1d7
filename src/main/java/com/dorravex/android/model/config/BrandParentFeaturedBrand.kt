/*
 * Holds an optional parent id, category id and image URL, each null unless set.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.Json

data class BrandParentFeaturedBrand(
    @Json(name = "parentId")
    val parentId: String? = null,
    @Json(name = "categoryId")
    val categoryId: String? = null,
    @Json(name = "imageUrl")
    val imageUrl: String? = null
)
