/*
 * Holds one link entry read from JSON; only type is required, while fallbackWebUrl defaults to
 * empty.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkConfig(
    val type: String,
    val title: String? = null,
    val fallbackWebUrl: String = "",
    val payload: String? = null,
    val payloadAndroid: String? = null
)
