/*
 * Exposes top-bar content and its fallback as object getters.
 */
package app.calendar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object TopBarComposables {
  internal val topBarContent: @Composable RowScope.() -> Unit
    get() = TopBarIconSpacer

  /**
   * Draws the same 24 dp Spacer as topBarContent.
   */
  internal val topBarFallbackContent: @Composable RowScope.() -> Unit
    get() = TopBarFallbackIconSpacer
}
