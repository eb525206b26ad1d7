/*
 * Holds one key/value string pair; both default to empty when absent.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetafieldConfig(
    val key: String = "",
    val value: String = ""
)
