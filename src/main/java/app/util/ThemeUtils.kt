package app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dropdown.applyPadding
import app.dropdown.withBackground
import com.dorravex.model.config.AttributesConfigTheme

object ThemeUtils {

    /**
     * Draws [content] on the module theme's background colour, inside its padding; a null theme
     * draws it plain.
     */
    @Composable
    fun ProvideTheme(theme: AttributesConfigTheme?, content: @Composable () -> Unit) {
        Box(Modifier.fillMaxWidth().withBackground(theme?.backgroundColor).applyPadding(theme?.padding)) {
            content()
        }
    }
}
