/*
 * Serializable progress styling in which both colors may be null, indicatorWidth defaults to 1 and
 * widthPercentage defaults to 1.0f.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class ProgressStyle(

    val backgroundColor: ColorConfig? = null,
    val indicatorWidth: Int? = 1,
    val progressColor: ColorConfig? = null,
    val widthPercentage: Float = 1.0f
)
