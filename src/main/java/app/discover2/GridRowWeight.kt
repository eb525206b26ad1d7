package app.discover2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.model.Category

class GridRowWeight(val products: List<Category>, val columns: Int) : Function1<RowScope, Any> {
    override fun invoke(row: RowScope): Any {
        // A row that is not full only takes its share of the width
        return if (products.size == columns) {
            with(row) { Modifier.weight(1.0f, true) }
        } else {
            // A short row gets its fraction of the width, e.g. 2 products in 3 columns fill 2/3 ≈
            // 0.667.
            ru.k_2.o(Modifier.fillMaxWidth(products.size.toFloat() / columns.toFloat()), 1.0f, false)
        }
    }
}
