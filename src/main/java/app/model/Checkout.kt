/*
 * Serializable checkout record; completedAt stays null until set, and every field has a default.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.Checkout")
data class Checkout(
    val id: String = "",
    val webUrl: String = "",
    val completedAt: String? = null
) {
    companion object
}
