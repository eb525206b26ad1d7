/*
 * Serializable summary result with an optional summary and a user error list that defaults to
 * empty.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.CheckoutSummaryResponse")
data class CheckoutSummaryResponse(
    val success: CheckoutSummary? = null,
    val userErrors: List<CheckoutUserError> = emptyList(),
)
