/*
 * Provides two more spacer lambdas for lazy list items, 16 dp and 18 dp high. Their LazyItemScope
 * receiver lets them be used directly as item content.
 */
package account.details.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object AccountDetailsSpacerItems {
    val spacer16DpField: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    val spacer18DpField: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(18.dp))
    }
}
