package app.dropdown

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object LoadingIndicatorHolder {
    /**
     * The app's loading indicator: an indeterminate progress spinner.
     */
    @JvmStatic
    @Composable
    fun LoadingIndicator(modifier: Modifier = Modifier) {
        CircularProgressIndicator(modifier)
    }
}
