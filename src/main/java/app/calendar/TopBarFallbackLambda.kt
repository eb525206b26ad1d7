package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.TopBarIconPlaceholder
import i0.m

/**
 * Draws exactly what TopBarContentLambda draws.
 */
internal val TopBarFallbackLambda: @Composable i0.n1_2.() -> Unit = {
  TopBarIconPlaceholder(Modifier.m(24.dp))
}
