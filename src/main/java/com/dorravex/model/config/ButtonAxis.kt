/*
 * Serializable enum of the two button orientations.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
enum class ButtonAxis {
    /**
     * Lowercase constant names are the serialized text.
     */
    horizontal,
    vertical
}
