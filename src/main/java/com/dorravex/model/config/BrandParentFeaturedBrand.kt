/*
 * Serializable record tying a parent id and category id to an image URL; every field defaults to
 * null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class BrandParentFeaturedBrand(
    val parentId: String? = null,
    val categoryId: String? = null,
    val imageUrl: String? = null
)
