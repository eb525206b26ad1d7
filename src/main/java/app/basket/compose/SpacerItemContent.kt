package app.basket.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A spacer item of the given width in a lazy list.
 */
private object SpacerItemContent {
    /**
     * The item scope is not used. The width is taken in dp, so 8 gives an 8 dp gap.
     */
    @Composable
    operator fun invoke(
        spacing: Int,
        item: LazyItemScope
    ) {
        Spacer(Modifier.width(spacing.dp))
    }

}
