/*
 * Reports whether the default locale lays text out right to left; BaseActivity sets that default
 * from the saved language.
 */
package com.dorravex.android.ui.common

import androidx.core.text.TextUtilsCompat
import java.util.Locale
import javax.inject.Inject

class RightToLeftUtil @Inject constructor(){
    fun isRightToLeft(): Boolean {
        val directionality =  TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
        // 1 is the right-to-left layout direction, and any other value counts as left to right.
        return directionality == 1
    }
}
