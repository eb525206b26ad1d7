/*
 * Loads the app's ten bundled font resources once, at construction, and serves them as a Typeface
 * or a Compose FontFamily by font type or name. The init block fills every property, so later
 * lookups only read stored values. typefaceFor maps each FontType to its property, and
 * typefaceByName converts a string with toFontType and reuses that mapping. fontFamilyFor matches
 * its own set of lowercase names.
 */
package app.calendar

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import androidx.core.content.res.ResourcesCompat
import app.crypto.TypefaceProvider
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.FontType
import com.dorravex.model.config.toFontType

class FontProvider(context: Context) : TypefaceProvider {
    /**
     * Each property holds getFont's nullable result, so callers of typefaceFor and typefaceByName
     * must handle null.
     */
    val bold: Typeface?
    val italic: Typeface?
    val light: Typeface?
    val medium: Typeface?
    val regular: Typeface?
    val secondaryBold: Typeface?
    val secondaryItalic: Typeface?
    val secondaryLight: Typeface?
    val secondaryMedium: Typeface?
    val secondaryRegular: Typeface?

    override fun typefaceFor(fontType: FontType): Typeface? {
        // This when has no else branch, so it must cover every FontType value and stay in step
        // with that type.
        return when (fontType) {
            FontType.regular -> regular
            FontType.bold -> bold
            FontType.italic -> italic
            FontType.medium -> medium
            FontType.light -> light
            FontType.secondaryBold -> secondaryBold
            FontType.secondaryItalic -> secondaryItalic
            FontType.secondaryLight -> secondaryLight
            FontType.secondaryMedium -> secondaryMedium
            FontType.secondaryRegular -> secondaryRegular
        }
    }
    override fun typefaceByName(fontType: String): Typeface? {
        return typefaceFor(fontType.toFontType())
    }

    /**
     * Matching is exact and case-sensitive, so "Bold", "secondary_bold" or null all fall to
     * FontFamily.Default.
     */
    override fun fontFamilyFor(rawValue: String?): FontFamily {
        val defaultFont = when (rawValue) {
            "regular" -> regular
            "bold" -> bold
            "medium" -> medium
            "italic" -> italic
            "light" -> light
            "secondaryregular" -> secondaryRegular
            "secondarybold" -> secondaryBold
            "secondarymedium" -> secondaryMedium
            "secondaryitalic" -> secondaryItalic
            "secondarylight" -> secondaryLight
            else -> return FontFamily.Default
        }

        // A known name whose font failed to load still yields a family, built from
        // Typeface.DEFAULT instead of FontFamily.Default.
        return FontFamily(defaultFont ?: Typeface.DEFAULT)
    }


    init {
        this.bold = ResourcesCompat.getFont(context, R.font.bold)
        this.italic = ResourcesCompat.getFont(context, R.font.italic)
        this.light = ResourcesCompat.getFont(context, R.font.light)
        this.medium = ResourcesCompat.getFont(context, R.font.medium)
        this.regular = ResourcesCompat.getFont(context, R.font.regular)
        this.secondaryBold = ResourcesCompat.getFont(context, R.font.secondary_bold)
        this.secondaryItalic = ResourcesCompat.getFont(context, R.font.secondary_italic)
        this.secondaryLight = ResourcesCompat.getFont(context, R.font.secondary_light)
        this.secondaryMedium = ResourcesCompat.getFont(context, R.font.secondary_medium)
        this.secondaryRegular = ResourcesCompat.getFont(context, R.font.secondary_regular)
    }
}
