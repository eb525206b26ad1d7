/*
 * Holds one shared composable lambda to use as placeholder screen content. It fills the available
 * space and centers the loading indicator.
 */
package app.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dropdown.LoadingIndicatorHolder

object ScreenSingletons {
  val screenContent: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      LoadingIndicatorHolder.LoadingIndicator()
    }
  }
}
