/*
 * Holds one tab bar entry for serialization; every field has a default, so keys missing from the
 * input decode to empty, false or null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

/**
 * formattedTitle has only a getter and no backing field, so it is recomputed from title and
 * uppercased on each read and is not serialized.
 */
@Serializable
data class TabBarItem(
    val tabBarType: String = "",
    val title: String = "",
    val iconImages: DrawableStates? = null,
    val uppercased: Boolean = false,
    val hasColorTabBarIcons: Boolean = false,
    val storekey: String? = null,
) {
    /**
     * String for tab bar value title
     */
    val formattedTitle: String
        get() = title.setUppercase(this.uppercased)
}
