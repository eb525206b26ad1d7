/*
 * Moshi-mapped system settings: a call-to-action text and Android link, a minimum Android system
 * version and a message, each defaulting when its key is absent.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemInfo(
    @Json(name = "cta")
    val cta: String = "",
    @Json(name = "ctaLinkAndroid")
    val ctaLinkAndroid: String = "",
    @Json(name = "minimumSystemVersionAndroid")
    val minimumSystemVersionAndroid: Int = 0,
    @Json(name = "systemMessage")
    val systemMessage: String = ""
)
