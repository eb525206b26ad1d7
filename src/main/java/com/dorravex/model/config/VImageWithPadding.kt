/*
 * Serializable image item settings with optional colour, alignment, width, link and image
 * references.
 */
package com.dorravex.model.config

import app.storeinfo.LinkConfig
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so input may omit any of them; padding then becomes 0.
 */
@Serializable
data class VImageWithPadding(
    val backgroundColor: ColorConfig? = null,
    val padding: Int = 0,
    val webpUrl: String? = null,
    val imagePosition: Alignment? = null,
    val fixedWidth: Double? = null,
    val link: LinkConfig? = null,
    val imageUrl: String? = null,
    val metafieldImageKey: String? = null,
) : VLayoutItemAttributes()
