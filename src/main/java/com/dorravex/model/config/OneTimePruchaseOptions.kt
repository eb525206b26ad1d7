/*
 * Serializable pair of nullable frequency and quantity flags, both false when absent; the class's
 * serial name is oneTimePruchaseOptions.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("oneTimePruchaseOptions")
data class OneTimePruchaseOptions(
    val frequency: Boolean? = false,
    val quantity: Boolean? = false
)
