/*
 * Moshi-mapped tab bar entry with a type, a title, an uppercase flag and an optional store key.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.android.ui.common.util.setUppercase

@JsonClass(generateAdapter = true)
data class TabBarItem(
    @Json(name = "tabBarType")
    val tabBarType: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "uppercased")
    val uppercased: Boolean = false,
    @Json(name = "storekey")
    val storekey: String? = null
) {
    /**
     * Recomputed on every read by passing title and the uppercased flag to setUppercase; nothing
     * is cached.
     */
    val formattedTitle: String
        get() = title.setUppercase(uppercased)
}
