package app.text

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes

/**
 * Makes the first occurrence of the string resource [substringId] in this text clickable; the
 * substring must occur in the text.
 */
fun SpannableString.setClickableSpan(context: Context, @StringRes substringId: Int, onClick: () -> Unit) {
    val substring = context.getString(substringId)
    val start = toString().indexOf(substring)
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }, start, start + substring.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}
