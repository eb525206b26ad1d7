/*
 * Serializable record pairing a product id with a variation id, both defaulting to empty strings.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.RestockNotificationRecord")
data class RestockNotificationRecord(
    val productId: String = "",
    val variationId: String = ""
)
