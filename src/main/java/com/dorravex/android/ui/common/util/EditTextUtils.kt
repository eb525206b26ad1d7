/*
 * Reads an EditText's text without leading or trailing whitespace.
 */
package com.dorravex.android.ui.common.util

import android.widget.EditText

fun EditText.getTrimmedValue(): String = text.toString().trim()
