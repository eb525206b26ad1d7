/*
 * Holds optional checkout styling values, with colors as ColorConfig, sizes, widths, radii and
 * spacing as Float, and font types as String, for kotlinx.serialization to encode and decode;
 * every property is nullable and defaults to null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

/**
 * The serialization plugin builds the serializer from the constructor parameters. Because each
 * parameter has a null default, input that lacks a key still decodes and leaves that property
 * null. As a plain class rather than a data class, instances compare by identity and have no
 * generated copy.
 */
@Serializable
class CheckoutThemeConfig(
    val alwaysDisplayHeadersOnTextFields: Boolean? = null,
    val ctaBackgroundColor: ColorConfig? = null,
    val ctaButtonBorderColor: ColorConfig? = null,
    val ctaButtonBorderWidth: Float? = null,
    val ctaButtonCornerRadius: Float? = null,
    val ctaFontColor: ColorConfig? = null,
    val ctaFontSize: Float? = null,
    val ctaFontType: String? = null,
    val placeholderFontColor: ColorConfig? = null,
    val placeholderFontSize: Float? = null,
    val placeholderFontType: String? = null,
    val sectionSummaryFontColor: ColorConfig? = null,
    val sectionSummaryFontSize: Float? = null,
    val sectionSummaryFontType: String? = null,
    val sectionTitleFontColor: ColorConfig? = null,
    val sectionTitleFontSize: Float? = null,
    val sectionTitleFontType: String? = null,
    val switchColor: ColorConfig? = null,
    val textFieldBackgroundColor: ColorConfig? = null,
    val textFieldBorderColor: ColorConfig? = null,
    val textFieldBorderRadius: Float? = null,
    val textFieldBorderWidth: Float? = null,
    val textFieldFontColor: ColorConfig? = null,
    val textFieldFontSize: Float? = null,
    val textFieldFontType: String? = null,
    val textFieldSpacing: Float? = null,
    val totalFontColor: ColorConfig? = null,
    val totalFontSize: Float? = null,
    val totalFontType: String? = null,
    val totalPriceFontColor: ColorConfig? = null,
    val totalPriceFontSize: Float? = null,
    val totalPriceFontType: String? = null,
    val yourBasketFontColor: ColorConfig? = null,
    val yourBasketFontSize: Float? = null,
    val yourBasketFontType: String? = null,
)
