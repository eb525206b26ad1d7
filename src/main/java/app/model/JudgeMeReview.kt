/*
 * Holds one review's rating, date, body and title; every field has a default, so a missing field
 * decodes as zero or empty text.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.JudgeMeReview")
data class JudgeMeReview(
    val rating: Int = 0,
    val date: String = "",
    val body: String = "",
    val title: String = ""
)
