/*
 * Serializable podcast styling holding one nullable video background string, empty when absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class PodcastTheme (
    val videoBackground: String? = ""
)
