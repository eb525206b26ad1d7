/*
 * Tests whether a country code is exactly the uppercase string "AE".
 */
package com.dorravex.android.ui.account

fun String.isEmirates(): Boolean = this == "AE"
