/*
 * Debounced click listener that passes each accepted click to the given lambda.
 */
package app.retry

import android.view.View

class ActionClickListener(
	clickIntervalMillis: Long,
	private val action: (View) -> Unit
) : DebouncedClickListener(clickIntervalMillis) {

	override fun onDebouncedClick(view: View) {
		action(view)
	}
}
