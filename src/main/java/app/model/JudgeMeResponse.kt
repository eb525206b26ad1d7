/*
 * Serializable review summary whose average rating, review count and review list default to 0.0,
 * null and empty when missing.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.JudgeMeResponse")
data class JudgeMeResponse(
    val averageRating: Double = 0.0,
    val totalReviews: Int? = null,
    val reviews: List<JudgeMeReview> = emptyList()
) {
    companion object
}
