/*
 * Renders ScreenContent, padded by withPadding from the lambda's single argument.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modifiers.withPadding

internal val IconContentLambda: @Composable (i0.g1_2) -> Unit = {
  ScreenContent(Modifier.withPadding(it))
}
