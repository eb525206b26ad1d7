/*
 * Optional sizing for a card's image; each value is null when absent.
 */
package app.variation.selector

import kotlinx.serialization.Serializable

@Serializable
data class VVerticalVariationCardImage(
    val width: Int? = null,
    val heightMultiplier: Int? = null,
)
