/*
 * When the field gains focus, clears the search text if it still equals the current query and
 * marks the field as focused; losing focus changes nothing.
 */
package app.discover2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlin.jvm.internal.Lambda

internal class SearchFieldClearHandler(
	private val textState: MutableState<String>,
	private val query: String,
	private val focusedState: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<FocusState, Unit> {

	override fun invoke(focus: FocusState) {
		if (focus.isFocused && textState.value == query) {
			textState.value = ""
		}

		if (focus.isFocused) {
			focusedState.value = true
		}
	}
}
