package theme

import kotlinx.serialization.Serializable

/** Defines how to display a border on a view. */
@Serializable
data class BorderStyle(
    /** Defines the style of the top border of the view. */
    val top: BorderStyle? = null,
    /** Defines the style of the Bottom of the view. */
    val bottom: BorderStyle? = null,
    /** Defines the style of the Start (leading side in LTR languages) of the view. */
    val start: BorderStyle? = null,
    /** Defines the style of the End (trailing side in LTR languages) of the view. */
    val end: BorderStyle? = null,
    /** Corner radius of the border. */
    val cornerRadius: Int = 0,
    /** Color of the border, in Hex format (default: `"#00FFFFFF"`). */
    val color: String = "#00FFFFFF",
    /** Width of the border. */
    val width: Int = 0,
) {
    // The per-side styles are not carried over into the merged result.
    internal fun merge(toMerge: BorderStyle?): BorderStyle =
        BorderStyle(
            cornerRadius = toMerge?.cornerRadius ?: cornerRadius,
            color = toMerge?.color ?: color,
            width = toMerge?.width ?: width,
        )

    internal companion object {
        // Holds every default: no per-side styles, zero corner radius and width, and color
        // "#00FFFFFF". Because merge takes each field from any non-null argument, merging into
        // DEFAULT yields that argument's values.
        internal val DEFAULT = BorderStyle()
    }
}
