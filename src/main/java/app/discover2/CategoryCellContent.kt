/*
 * Wraps one selectable category cell as a Compose restart lambda. The constructor keeps every
 * argument of the call, and each invoke renders SelectableCategoryCell again with them and the
 * Composer that the runtime passes in.
 */
package app.discover2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.Category
import theme.ListCellTheme
import theme.ListSeparatorTheme

class CategoryCellContent(
    private val modifier: Modifier,
    private val cellTheme: ListCellTheme?,
    private val cellColors: ListSeparatorTheme?,
    private val item: Category,
    private val items: List<Category>,
    private val selectedItem: Category,
    private val onSelect: (Category) -> Unit,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    // Recomposes the cell with the arguments it was first called with.
    override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 flags are ignored. The stored changed mask is passed on with bit 0 set,
        // so 4 becomes 5, and default is passed through unchanged.
        SelectableCategoryCell(
            modifier, cellTheme, cellColors, item, items, selectedItem, onSelect, onClick,
            p1, changed or 1, default
        )
    }
}
