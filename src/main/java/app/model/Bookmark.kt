package app.model

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.Serializable

/**
 * Poko gives value equality: bookmarks with equal productId and variationId compare equal.
 */
@Poko
@Serializable
class Bookmark(
    val productId: String = "",
    val variationId: String? = null,
)
