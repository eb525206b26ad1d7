/*
 * Holds the decoded configuration for an expandable text item: styling for the title, body,
 * separator and background, plus description, link, URL and metafield values. Every property is
 * nullable and defaults to null, so input may leave out any subset of fields. It extends
 * VLayoutItemAttributes.
 */
package com.dorravex.model.config

import app.storeinfo.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "VExpandingTextView" is the type identifier kotlinx.serialization uses for this
 * class, including when it is encoded or decoded polymorphically.
 */
@Serializable
@SerialName("VExpandingTextView")
data class VExpandingTextView(
        val backgroundColor: ColorConfig? = null,
        val bodyCapitalised: Boolean? = null,
        val bodyFontColor: ColorConfig? = null,
        val bodyFontSize: Int? = null,
        val bodyFontType: String? = null,
        val customFont: Boolean? = null,
        val descriptionType: String? = null,
        val labelTransformation: Float? = null,
        val metafieldTitleKey: String? = null,
        val notExpandedLabel: ExpandedLabel? = null,
        val separatorColor: ColorConfig? = null,
        val title: String? = null,
        val titleCapitalised: Boolean? = null,
        val titleFontColor: ColorConfig? = null,
        val titleFontSize: Int? = null,
        val titleFontType: String? = null,

        val description: String? = null,
        val link: LinkConfig? = null,
        val webUrl: String? = null,
        val url: String? = null,
        val metafieldType: String? = null,
        val metafieldKey: String? = null,
        val fontType: String? = null,
        val fontSize: Int? = null,
) : VLayoutItemAttributes()
