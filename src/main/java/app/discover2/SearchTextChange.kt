/*
 * Text-change callback that stores the new text in queryState, then passes it on to
 * onQueryChanged.
 */
package app.discover2

import androidx.compose.runtime.MutableState

class SearchTextChange(
    val queryState: MutableState<String>,
    val onQueryChanged: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        queryState.value = it
        onQueryChanged(it)
    }
}
