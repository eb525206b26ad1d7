/*
 * Carries decoded settings for a button carousel: label themes, optional titles and colour, and
 * its entries.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.LabelTheme

/**
 * Both label themes have no default, so decoding fails if either is missing.
 */
@Serializable
data class VButtonCarousel(
    @SerialName("titleLabel")
    val titleLabel: LabelTheme,
    @SerialName("tagLabel")
    val tagLabel: LabelTheme,
    val backgroundColor: String? = null,
    val searchesTitle: String? = null,
    val collectionsTitle: String? = null,
    val data: List<VButtonCarouselData> = emptyList(),
)
