/*
 * Holds an option's name, values and hex codes, each defaulting to empty.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionConfig(
    val name: String = "",
    val values: List<String> = emptyList(),
    val hexCodes: List<String> = emptyList(),
)
