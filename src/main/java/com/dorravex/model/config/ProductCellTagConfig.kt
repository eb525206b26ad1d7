/*
 * Holds the styling and content of a tag on a product cell as a serializable value with no
 * behavior.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.Padding

/**
 * Every property has a default, so decoding accepts input missing any key: styling fields become
 * null, and title and type become empty strings.
 */
@Serializable
data class ProductCellTagConfig(
    val backgroundColor: ColorConfig? = null,
    val borderColor: ColorConfig? = null,
    val borderWidth: Int? = null,
    val fontColor: ColorConfig? = null,
    val fontSize: Int? = null,
    val fontType: FontType? = null,
    val padding: Int? = null,
    val paddingV2: Padding? = null,
    val title: String = "",
    val tag: String? = null,
    val imageUrl: String? = null,
    val type: String = "",
    val cornerRadius: Int? = null
)
