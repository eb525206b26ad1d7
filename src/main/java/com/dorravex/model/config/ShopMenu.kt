/*
 * Recursive serializable menu node whose children are nested ShopMenu entries, defaulting to an
 * empty list; the image, title and link fields default to null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import app.storeinfo.LinkConfig

@Serializable
data class ShopMenu(
    val image: String? = null,
    val title: String? = null,
    val link: LinkConfig? = null,
    val children: List<ShopMenu> = emptyList(),
)
