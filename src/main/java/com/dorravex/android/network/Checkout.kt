/*
 * Checkout record in which id and webUrl are required and completedAt is optional.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Checkout(
    val id: String,
    val webUrl: String,
    val completedAt: String? = null,
)
