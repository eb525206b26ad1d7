/*
 * Holds the serializable styling for a booking screen: navigation bar, header and done images,
 * text and button labels, selection states, list spacing and meeting types.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.navbar.NavigationBarTheme
import theme.ImageTheme
import theme.LabelTheme

@Serializable
data class BookingTheme(
    @SerialName("navigationBar")
    val navigationBarTheme: NavigationBarTheme? = null,
    val headerImage: ImageTheme? = null,
    val doneImage: ImageTheme? = null,
    val headerText: LabelTheme? = null,
    val thankYouText: LabelTheme? = null,
    val label: LabelTheme? = null,
    val selected: LabelTheme? = null,
    val unselected: LabelTheme? = null,
    val bookButton: LabelTheme? = null,
    val cancelButton: LabelTheme? = null,

    val listSpacing: Int = 16,
    val meetingTypes: MeetingTypes? = null
)
