/*
 * A clickable span that forwards each click, with the clicked widget, to the supplied handler.
 */
package app.crypto

import android.content.Context
import android.view.View

class ClickableLink(
    context: Context,
    private val clickHandler: (View) -> Unit
) : ColoredClickableSpan(context) {

    override fun onClick(widget: View) {
        clickHandler(widget)
    }
}
