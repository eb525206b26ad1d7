/*
 * Serializable checkout text: an optional title and message, both defaulting to null.
 */
package app.storeinfo

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutInfo(
    val message: String? = null,
    val title: String? = null,
)
