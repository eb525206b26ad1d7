/*
 * Drops rapid repeat clicks: onClick hands a click to onSafeClick only when more than
 * debounceMillis have passed since the last click that was handed on.
 */
package app.modular.product

import android.os.SystemClock
import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {

    var lastClickTime: Long = 0
    val debounceMillis: Long = 300L

    final override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // The time is taken only from passed clicks, so with taps every 200 ms at 1000, 1200 and
        // 1400, the first and third pass (1400 − 1000 = 400 > 300) and the second is dropped.
        if (currentTime - lastClickTime > debounceMillis) {
            lastClickTime = currentTime
            onSafeClick(v)
        }
    }

    protected abstract fun onSafeClick(v: View)
}
