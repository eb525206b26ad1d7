/*
 * Helpers that style the first occurrence of a substring in a SpannableString with bold, a colour
 * or a clickable link; every helper funnels through setSpanSubstring.
 */
package com.dorravex.android.ui.common.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

fun SpannableString.setSpanSubstring(span: CharacterStyle, substring: String) {
    // Only the first match is spanned; a missing substring gives index -1 and setSpan throws
    // IndexOutOfBoundsException.
    val startIndex = this.toString().indexOf(substring)
    // Inclusive-exclusive: text inserted at the span's start joins the span, while text inserted
    // at its end does not.
    this.setSpan(span, startIndex, startIndex + substring.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableString.addClickableSpanSubstring(context: Context, @StringRes substringId: Int, clickHandler: (View) -> Unit, @ColorRes colorId: Int) {
    addClickableSpanSubstring(context, context.getString(substringId), clickHandler, colorId)
}

fun SpannableString.addClickableSpanSubstring(context: Context, substring: String, clickHandler: (View) -> Unit, @ColorRes colorId: Int) {
    // The anonymous span forwards clicks to the handler and draws as an underlined link in the
    // colour resource.
    this.setSpanSubstring(object : LinkClickableSpan(context, colorId) {
        override fun onClick(widget: View) {
            clickHandler(widget)
        }
    }, substring)
}

fun SpannableString.addBoldSpanSubstring(substring: String) {
    this.setSpanSubstring(StyleSpan(Typeface.BOLD), substring)
}

fun SpannableString.addColoredSpanSubstring(substring: String, @ColorInt substringColor: Int) {
    this.setSpanSubstring(ForegroundColorSpan(substringColor), substring)
}
