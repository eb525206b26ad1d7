/*
 * JSON-mapped name and value pair, both defaulting to empty strings.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionValueConfig(
    val name: String = "",
    val value: String = "",
)
