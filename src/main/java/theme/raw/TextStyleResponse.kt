package theme.raw

import kotlinx.serialization.Serializable

/**
 * The wire shape of TextStyle2: every key may be absent.
 */
@Serializable
data class TextStyleResponse(
    val fontStyle: String? = null,
    val fontSize: Int? = null,
    val textColor: String? = null,
    val capitalise: Boolean? = null,
    val textDecoration: String? = null,
    val opacity: Float? = null,
    val textKerning: Float? = null,
    val placeholderColor: String? = null,
)
