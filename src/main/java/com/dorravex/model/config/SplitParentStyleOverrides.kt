/*
 * Serializable holder for an optional id and style, both defaulting to null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class SplitParentStyleOverrides(
    val id: String? = null,
    val style: String? = null
) {
    override fun toString(): String {
        return "SplitParentStyleOverrides(id=$id, style=$style)"
    }
}
