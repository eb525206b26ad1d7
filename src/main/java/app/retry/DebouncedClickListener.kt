/*
 * Drops any click that comes within intervalMillis of the last accepted click, measured with
 * elapsedRealtime, and passes the others to onDebouncedClick. onClick is final, so subclasses
 * cannot skip this check.
 */
package app.retry

import android.os.SystemClock
import android.view.View

abstract class DebouncedClickListener(
	private val intervalMillis: Long
) : View.OnClickListener {

	private var lastClickTime: Long = 0L

	protected abstract fun onDebouncedClick(view: View)

	final override fun onClick(view: View) {
		val currentTime = SystemClock.elapsedRealtime()
		if (currentTime - lastClickTime <= intervalMillis) {
			return
		}
		lastClickTime = currentTime

		onDebouncedClick(view)
	}
}
