package com.dorravex.model.config

/**
 * Any string not listed, including "regular", an empty string or an unexpected case, falls back to
 * FontType.regular rather than failing.
 */
fun String.toFontType(): FontType {
    return when (this) {
        "light" -> FontType.light
        "bold" -> FontType.bold
        "italic" -> FontType.italic
        "medium" -> FontType.medium
        "secondaryRegular" -> FontType.secondaryRegular
        "secondaryBold" -> FontType.secondaryBold
        "secondaryItalic" -> FontType.secondaryItalic
        "secondaryMedium" -> FontType.secondaryMedium
        "secondaryLight" -> FontType.secondaryLight
        else -> FontType.regular
    }
}

fun FontType.toStringValue(): String {
    // The when has no else branch, so adding a FontType fails compilation until it is mapped here;
    // each string round-trips through toFontType.
    return when (this) {
        FontType.regular -> "regular"
        FontType.light -> "light"
        FontType.bold -> "bold"
        FontType.italic -> "italic"
        FontType.medium -> "medium"
        FontType.secondaryRegular -> "secondaryRegular"
        FontType.secondaryBold -> "secondaryBold"
        FontType.secondaryItalic -> "secondaryItalic"
        FontType.secondaryMedium -> "secondaryMedium"
        FontType.secondaryLight -> "secondaryLight"
    }
}
