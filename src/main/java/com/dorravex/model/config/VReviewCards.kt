/*
 * Holds the settings for a review-cards layout item, such as section title styling, card border,
 * fonts and colors for review titles and bodies, rating color and display toggles, read through
 * kotlinx.serialization as one kind of VLayoutItemAttributes.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses "VReviewCards" as this class's name, including as its type
 * discriminator in polymorphic data. Every property has a default, so keys missing from the input
 * leave the nullable fields null and set reviewCardBorderWidth and padding to 0.
 */
@Serializable
@SerialName("VReviewCards")
data class VReviewCards(
    val title: String? = null,
    val backgroundColor: ColorConfig? = null,
    val customFont: Boolean? = null,
    val titleFontSize: Int? = null,
    val titleFontColor: ColorConfig? = null,
    val titleFontType: String? = null,
    val titleCapitalised: Boolean? = null,
    val reviewCardBorderColor: ColorConfig? = null,
    val reviewCardBorderWidth: Int = 0,
    val reviewTitleFontType: String? = null,
    val reviewTitleFontColor: ColorConfig? = null,
    val reviewTitleFontSize: Int? = null,
    val reviewBodyFontType: String? = null,
    val reviewBodyFontColor: ColorConfig? = null,
    val reviewBodyFontSize: Int? = null,
    val reviewService: String? = null,
    val ratingColor: ColorConfig? = null,
    val cardColor: ColorConfig? = null,
    val reviewMaxLines: Int? = null,
    val showReviewsCount: Boolean? = null,
    val showReviewDate: Boolean? = null,
    val padding: Int = 0,
    val cornerRadius: Float? = null
) : VLayoutItemAttributes()
