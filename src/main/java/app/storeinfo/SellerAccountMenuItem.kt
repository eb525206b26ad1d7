/*
 * Serializable menu entry pairing a title with a LinkConfig; both fields are required when
 * decoding.
 */
package app.storeinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.storeInfo.SellerAccountMenuItem")
data class SellerAccountMenuItem(
    val title: String,
    val link: LinkConfig,
)
