/*
 * One carousel entry, decoded from a required "title" key and a required labels list.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VButtonCarouselData(
    @SerialName("title")
    val titleLabel: String,
    val labels: List<String>,
)
