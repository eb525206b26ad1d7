package com.dorravex.model.config

import app.storeinfo.LinkConfig
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Represents a store configuration.
 */
@Serializable
data class Store(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val links: List<LinkConfig> = emptyList()
)
