/*
 * Builds a ColorConfig from a hex string, passing it through unchanged.
 */
package com.dorravex.model.config

fun colorFromHex(hex: String): ColorConfig = ColorConfig(hex)
