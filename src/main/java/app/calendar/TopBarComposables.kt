package app.calendar

import androidx.compose.runtime.Composable

internal object TopBarComposables {
  /**
   * Returns the same shared lambda on every access.
   */
  internal val topBarContent: @Composable i0.n1_2.() -> Unit
    get() = TopBarContentLambda

  internal val topBarFallbackContent: @Composable i0.n1_2.() -> Unit
    get() = TopBarFallbackLambda
}
