/*
 * Describes one module entry read from JSON, in which only attributes has no default, and maps
 * font name strings to FontType values.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonClass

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

/**
 * Matching is exact and case-sensitive, so any other string, such as "Bold" or "", falls back to
 * FontType.regular.
 */
fun String.toFontType(): FontType = when (this) {
    "regular" -> FontType.regular
    "secondaryRegular" -> FontType.secondaryRegular
    "bold" -> FontType.bold
    "secondaryBold" -> FontType.secondaryBold
    "italic" -> FontType.italic
    "secondaryItalic" -> FontType.secondaryItalic
    "medium" -> FontType.medium
    "secondaryMedium" -> FontType.secondaryMedium
    "light" -> FontType.light
    "secondaryLight" -> FontType.secondaryLight
    else -> FontType.regular
}
