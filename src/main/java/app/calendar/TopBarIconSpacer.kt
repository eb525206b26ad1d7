package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size

/**
 * Draws an empty 24 dp icon placeholder, so the title stays centred against the back icon.
 */
public val TopBarIconSpacer: @Composable RowScope.() -> Unit = {
  Spacer(Modifier.size(24.dp))
}
