/*
 * Describes a text-box layout item that can be serialized, carrying optional text, styling, link
 * and product settings on top of VLayoutItemAttributes.
 */
package com.dorravex.model.config

import app.storeinfo.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.Padding

/**
 * The serial name "VTextBox" identifies this type when decoding polymorphic layout items. Any key
 * left out decodes to its default: zero for both paddings, null for everything else.
 */
@Serializable
@SerialName("VTextBox")
data class VTextBox(
    val cornerRadius: Float? = null,
    val backgroundColor: ColorConfig? = null,
    val padding: Int = 0,
    val verticalPadding: Int = 0,
    val bodyText: String? = null,
    val capitalised: Boolean? = null,
    val customFont: Boolean? = null,
    val fontColor: ColorConfig? = null,
    val fontSize: Int? = null,
    val fontType: String? = null,
    val textAlignment: Alignment? = null,
    val link: LinkConfig? = null,
    val showProductButtons: Boolean? = null,
    val displayShareButton: Boolean? = null,
    val productAttribute: String? = null,
    val metafieldKey: String? = null,
    val textInset: Padding? = null
): VLayoutItemAttributes()
