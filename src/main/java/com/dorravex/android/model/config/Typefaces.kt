/*
 * Loads ten font resources when the singleton is built and hands them out by font kind. Callers
 * pass either a FontType or a string. A string is converted by toFontType and then goes through
 * the same lookup. Each stored Typeface is nullable and is returned as is, so callers must handle
 * a null font.
 */
package com.dorravex.android.model.config

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.dorravex.android.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Typefaces @Inject constructor(
    context: Context,
) {

    /**
     * All fonts load eagerly in the constructor, so the resource work happens once per injected
     * instance rather than per call.
     */
    private val regular: Typeface? = ResourcesCompat.getFont(context, R.font.regular)
    private val bold: Typeface? = ResourcesCompat.getFont(context, R.font.bold)
    private val light: Typeface? = ResourcesCompat.getFont(context, R.font.light)
    private val medium: Typeface? = ResourcesCompat.getFont(context, R.font.medium)
    private val italic: Typeface? = ResourcesCompat.getFont(context, R.font.italic)
    private val secondaryRegular: Typeface? = ResourcesCompat.getFont(context, R.font.secondary_regular)
    private val secondaryBold: Typeface? = ResourcesCompat.getFont(context, R.font.secondary_bold)
    private val secondaryLight: Typeface? = ResourcesCompat.getFont(context, R.font.secondary_light)
    private val secondaryMedium: Typeface? = ResourcesCompat.getFont(context, R.font.secondary_medium)
    private val secondaryItalic: Typeface? = ResourcesCompat.getFont(context, R.font.secondary_italic)

    fun getTypeface(fontType: String): Typeface? {
        return getTypeface(fontType.toFontType())
    }

    fun getTypeface(fontType: FontType): Typeface? {
        // The when is an expression without else, so every FontType needs a branch here, including
        // any new one.
        return when(fontType){
            FontType.regular           -> regular
            FontType.bold              -> bold
            FontType.light             -> light
            FontType.medium            -> medium
            FontType.italic            -> italic
            FontType.secondaryRegular  -> secondaryRegular
            FontType.secondaryBold     -> secondaryBold
            FontType.secondaryLight    -> secondaryLight
            FontType.secondaryMedium   -> secondaryMedium
            FontType.secondaryItalic   -> secondaryItalic
        }
    }
}
