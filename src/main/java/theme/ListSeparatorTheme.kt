package theme

import kotlinx.serialization.Serializable

/**
 * A separator line between list items: its colour, thickness in dp and padding.
 */
@Serializable
data class ListSeparatorTheme(
    val color: String = "#00FFFFFF",
    val thickness: Int = 0,
    val padding: Padding = Padding.ZERO,
) {
    companion object {
        val DEFAULT = ListSeparatorTheme()
    }
}
