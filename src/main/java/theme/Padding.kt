package theme

import kotlinx.serialization.Serializable

/**
 * Insets in dp of each side of a themed view; a side missing from the config is 0.
 */
@Serializable
data class Padding(
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
    val left: Int = 0,
) {
    // Padding set on [other] replaces this one as a whole.
    fun mergeWith(other: Padding?): Padding = other ?: this

    companion object {
        val ZERO = Padding()
    }
}
