package com.dorravex.android.model.config

import com.squareup.moshi.JsonClass

/**
 * Only attributes lacks a default, so it must be present when parsing.
 */
@JsonClass(generateAdapter = true)
data class ModuleConfig(
    val moduleType: String = "",
    val height: Int? = null,
    val heightMultiplier: Double? = null,
    val visibilityCondition: String? = null,
    val requiresProductsInCategoryId: String? = null,
    val attributes: AttributesConfig,
    val pageType: List<String>? = null
)
