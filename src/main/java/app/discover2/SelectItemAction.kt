/*
 * Toggles a category in the shared selection: tapping the selected item again clears it, and
 * tapping another item replaces it. A newly selected category with no children is reported through
 * onItemClicked immediately.
 */
package app.discover2

import app.model.Category
import androidx.compose.runtime.MutableState

class SelectItemAction(
    val selectedState: MutableState<Category?>,
    val item: Category,
    val onItemClicked: (category: Category) -> Unit,
    val selectedItemState: MutableState<Category?>
): () -> Unit {
    fun selectedItem() = selectedItemState.value
    override fun invoke() {
        selectedState.value = if  (item == selectedItem()) null else item
        if (selectedItem()?.children?.isEmpty() == true) {
            // item selected and there are no child items
            onItemClicked(selectedItem()!!)
        }
    }
}
