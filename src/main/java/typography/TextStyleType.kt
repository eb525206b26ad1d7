/*
 * Each entry carries a ready Compose TextStyle that ThemedText applies as is; HeadingM is 16 sp
 * bold.
 */
package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's named text styles. */
enum class TextStyleType(val textStyle: TextStyle) {
    HeadingM(TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold))
}
