/*
 * Forwards each click that passes the inherited debounce filter to the supplied callback.
 */
package app.modular.product

import android.view.View

class CallbackClickListener(
    val callback: (View) -> Unit
) : DebouncedClickListener() {
    override fun onSafeClick(v: View) {
        callback(v)
    }
}
