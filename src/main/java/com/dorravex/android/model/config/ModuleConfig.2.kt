package com.dorravex.android.model.config

/**
 * Matching is exact and case-sensitive. Any other string falls back to regular.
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
