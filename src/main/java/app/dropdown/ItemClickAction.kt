/*
 * Click action for one dropdown entry: reports its item, then closes the menu by setting the
 * shared state to false.
 */
package app.dropdown

import androidx.compose.runtime.MutableState

class ItemClickAction(
    private val selected: MutableState<Boolean>, private val item: String,
    private val onItemClicked: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        onItemClicked.invoke(item)
        selected.value = false
    }
}
