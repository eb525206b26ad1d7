/*
 * Base for clickable text spans that draw underlined in one fixed color resource, so subclasses
 * only need to supply onClick.
 */
package app.crypto

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import co.tapcart.app.id_QaPyGxehK5.R

abstract class ColoredClickableSpan(private val context: Context) : ClickableSpan() {

    private val color = R.color.jumla_purple

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
        ds.color = context.getColor(color)
    }
}
