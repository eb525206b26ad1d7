/*
 * Holds one category menu entry decoded by kotlinx.serialization; every field except id falls back
 * to an empty string when absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryMenuItem(
    val id: String,
    @SerialName("parentID")
    val parentId: String = "",
    val title: String = "",
    val handle: String = "",
    val image: String = "",
    val type: String = ""
)
