/*
 * Holds optional cell dimensions, where zero or negative means that dimension is not overridden.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class CellSizeOverride(
    val height: Float = -1f,
    val width: Float = -1f
) {

    fun overrideBothDimensions(): Boolean {
        return height > 0 && width > 0
    }

    /**
     * True only when width alone is set; width 120 with height -1 gives true, both positive gives
     * false.
     */
    fun overrideWidth(): Boolean {
        return width > 0 && height <= 0
    }
}
