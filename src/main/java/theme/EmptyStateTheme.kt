package theme

import kotlinx.serialization.Serializable

/** Defines the Empty state style of the Search screen. */
@Serializable
data class EmptyStateTheme(
    /** Buttons displayed having `navigation` or `href` actions. */
    val buttons: List<LinkableButton> = emptyList(),
    /** Image displayed by default. */
    val image: ImageTheme? = null,
    /** Message for the `EmptyState`. */
    val message: LabelTheme? = null,
    /** Indicates if a custom `Upsell` should be rendered above the list. */
    val displayUpsell: Boolean = false,
)
