/*
 * Holds the serializable visual settings for a calendar screen, such as label styles, outline and
 * background colors, selector buttons, dose cards, a navigation bar and an image. Only
 * selectedOutlineColor, currentDateBackgroundColor and selectorButtonsTheme lack defaults, so
 * decoding fails when any of them is missing.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.navbar.NavigationBarTheme
import theme.ImageTheme
import theme.LabelTheme

/**
 * The serialized key for topBarTheme is "navigationBar". Missing keys take their defaults:
 * circleSelectorTint becomes "#000000" and preSpaceCalendar becomes true, but an explicit null
 * still leaves circleSelectorTint null.
 */
@Serializable
data class CalendarTheme(
    val headerTheme: LabelTheme? = null,
    val dayLabelTheme: LabelTheme? = null,
    val bottomLabel: LabelTheme? = null,
    val progressText: LabelTheme? = null,
    val selectedText: LabelTheme? = null,
    val unselectedText: LabelTheme? = null,
    val selectedOutlineColor: ColorConfig,
    val unselectedOutlineColor: ColorConfig? = null,
    val currentDateBackgroundColor: ColorConfig,
    val selectorButtonsTheme: SelectorButtonsTheme,
    val doseCardTheme: DoseCardTheme? = null,
    @SerialName("navigationBar")
    val topBarTheme: NavigationBarTheme? = null,
    val image: ImageTheme? = null,
    val circleSelectorTint: String? = "#000000",
    val headerAlignment: String? = null,
    val preSpaceCalendar: Boolean = true
)
