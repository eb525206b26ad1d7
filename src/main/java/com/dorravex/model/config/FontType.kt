/*
 * Serializable font styles; serialized text must match these constant names exactly, case
 * included.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
enum class FontType {
    regular,
    bold,
    italic,
    medium,
    light,
    secondaryRegular,
    secondaryBold,
    secondaryItalic,
    secondaryMedium,
    secondaryLight
}
