/*
 * Lays out a strip of letters and turns a touch or drag along it into a letter callback. It works
 * out which letter is under the finger from the view's length, the letter count and the theme's
 * padding and spacing, without asking the child views where they are. Set letters and
 * scrollerTheme before touches arrive, because both are read afresh on every event.
 */
package com.dorravex.ui.brands

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import brands.ui.EmptyStringCallback
import com.dorravex.model.config.theme.brands.ScrollerTheme
import app.ui.util.toPx
import logging.Logger2

/**
 * Strip of letters, horizontal unless the theme turns it vertical. A touch or drag along it
 * reports the letter under the finger through onLetterSelected.
 */
class FastScrollerLetterView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    /**
     * Only the character padding and spacing are read here, and a null theme or field counts as
     * zero.
     */
    var scrollerTheme: ScrollerTheme? = null
    var onLetterSelected: (String) -> Unit = EmptyStringCallback
    /**
     * The list order is the order on screen from the start edge, and an empty list turns selection
     * off.
     */
    var letters = arrayListOf<String>()

    init {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Forcing left-to-right keeps index 0 at x = 0, which the position maths assumes even
        // under right-to-left locales.
        layoutDirection = LAYOUT_DIRECTION_LTR
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return try {
            when (e?.action) {
                // Returning true on down claims the gesture, so the later move and up events come
                // to this view. Down itself selects nothing.
                MotionEvent.ACTION_DOWN -> true
                MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                    // This check also stops the divisions by letters.size below from dividing by
                    // zero.
                    if (letters.isEmpty()) return false
                    val viewWidth = if (orientation == VERTICAL) height else width
                    val touch = if (orientation == VERTICAL) e.y else e.x
                    // Left plus right padding is summed over every letter. It is taken out of the
                    // length before dividing and then added back one share per letter, so each
                    // slot includes its own letter's padding.
                    val badgePadding =
                        (scrollerTheme?.charactersStyle?.padding?.left?.toPx()
                            ?.times(letters.size) ?: 0) + (scrollerTheme?.charactersStyle?.padding?.right?.toPx()
                            ?.times(letters.size) ?: 0)
                    val letterSpacing = scrollerTheme?.charactersSpacing?.toPx() ?: 0
                    // Example with no padding: 300 px wide, 3 letters and 10 px spacing give (300
                    // - 20) / 3 = 93 px per letter, so letters start at 0, 103 and 206.
                    val letterWidth = (viewWidth - ((letters.size - 1) * letterSpacing + badgePadding)) / letters.size + badgePadding / letters.size
                    // Letter i starts at i * (letterWidth + letterSpacing). The spacing gaps
                    // between letters belong to no letter.
                    val positions = letters.mapIndexed { index, letter ->
                        letter to (index * (letterWidth + letterSpacing))
                    }
                    // Both bounds are inclusive, so with zero spacing a touch on a shared edge
                    // picks the earlier letter. A touch in a gap or past the last letter gives -1.
                    val touchedIndex = positions.indexOfFirst {
                        it.second <= touch && it.second + letterWidth >= touch
                    }
                    if (touchedIndex != -1) {
                        onLetterSelected(letters[touchedIndex])
                        return true
                    }
                    return false
                }
                else -> {
                    super.onTouchEvent(e)
                }
            }
        } catch (e: Exception) {
            Logger2.logError(e)
            false
        }
    }
}
