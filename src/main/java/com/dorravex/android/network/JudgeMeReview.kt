/*
 * Holds one review's rating, date, body and title, each with a default when absent.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JudgeMeReview(
    val rating: Int = 0,
    val date: String = "",
    val body: String = "",
    val title: String = ""
)
