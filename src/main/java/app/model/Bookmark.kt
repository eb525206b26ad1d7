package app.model

import kotlinx.serialization.Serializable

/**
 * Value equality: bookmarks with equal productId and variationId compare equal.
 */
@Serializable
data class Bookmark(
    val productId: String = "",
    val variationId: String? = null,
)
