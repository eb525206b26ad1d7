/*
 * Base for clickable text links: subclasses supply onClick, and the span is drawn underlined in a
 * colour resolved from the resource on each draw.
 */
package com.dorravex.android.ui.common.util

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.annotation.ColorRes

abstract class LinkClickableSpan(
    val context: Context,
    @ColorRes val colorId: Int
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
        ds.color = context.getColor(colorId)
    }
}
