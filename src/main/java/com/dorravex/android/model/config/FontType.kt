package com.dorravex.android.model.config

import com.squareup.moshi.Json

enum class FontType {
    @Json(name = "regular")
    regular,
    @Json(name = "bold")
    bold,
    @Json(name = "italic")
    italic,
    @Json(name = "medium")
    medium,
    @Json(name = "light")
    light,
    @Json(name = "secondaryRegular")
    secondaryRegular,
    @Json(name = "secondaryBold")
    secondaryBold,
    @Json(name = "secondaryItalic")
    secondaryItalic,
    @Json(name = "secondaryMedium")
    secondaryMedium,
    @Json(name = "secondaryLight")
    secondaryLight,
}
