package app.discover2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

class DiscoverRowWeight(val tags: List<DiscoverMoreItem>, val columns: Int) : Function1<RowScope, Any> {
    override fun invoke(row: RowScope): Any {
        // A row that is not full only takes its share of the width
        return if (tags.size == columns) {
            with(row) { Modifier.weight(1.0f, true) }
        } else {
            // A short row gets its fraction of the width, e.g. 1 tag in 4 columns fills 0.25.
            ru.k_2.o(Modifier.fillMaxWidth(tags.size.toFloat() / columns.toFloat()), 1.0f, false)
        }
    }
}
