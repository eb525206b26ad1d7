/*
 * Serializable message for a list of tags; the tags and message keys are required.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomerTagMessage(
    val tags: List<String>,
    val message: String,
    @SerialName("imageUrl") val imageURL: String? = null
)
