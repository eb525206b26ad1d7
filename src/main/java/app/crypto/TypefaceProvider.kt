/*
 * Resolves fonts from theme values: a nullable Typeface by name or by FontType, and a non-null
 * Compose FontFamily.
 */
package app.crypto

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import com.dorravex.model.config.FontType

interface TypefaceProvider {

    fun typefaceByName(value: String): Typeface?

    fun typefaceFor(fontType: FontType): Typeface?

    fun fontFamilyFor(value: String?): FontFamily
}
