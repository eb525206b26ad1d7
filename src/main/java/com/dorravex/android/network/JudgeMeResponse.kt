/*
 * Holds a review summary: the average rating, an optional review count and the list of reviews.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JudgeMeResponse(
    val averageRating: Double = 0.0,
    val totalReviews: Int? = null,
    val reviews: List<JudgeMeReview> = emptyList()
)
