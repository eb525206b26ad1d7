package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.TopBarIconPlaceholder
import i0.m

/**
 * Draws TopBarIconPlaceholder with Modifier.m(24.dp).
 */
public val TopBarContentLambda: @Composable i0.n1_2.() -> Unit = {
  TopBarIconPlaceholder(Modifier.m(24.dp))
}
