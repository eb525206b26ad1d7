/*
 * Holds one shared lazy-list item lambda that draws nothing but an empty 50 dp square spacer.
 */
package app.discover2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp

object ItemComposables {
    val itemComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(50.dp))
    }
}
