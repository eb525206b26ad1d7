/*
 * Serializable label and description text pair; both fields are required.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class Choice(
    val labelText: String,
    val descriptionText: String,
)
