package com.dorravex.model.config

import java.util.Locale

/**
 * Uppercasing follows the device's default locale, so output can vary by locale.
 */
fun String.setUppercase(isUppercase: Boolean): String = if (isUppercase) uppercase(Locale.getDefault()) else this
