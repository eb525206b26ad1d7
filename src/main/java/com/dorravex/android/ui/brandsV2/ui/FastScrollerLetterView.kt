/*
 * Builds a row of letter TextViews from a theme and turns touches on the row into letter
 * callbacks. setup must run first: it clears old views, picks the orientation, stores the letters
 * and, only when a theme is given, adds one TextView per letter. onTouchEvent then splits the
 * row's length into equal slots, one per stored letter, and reports the letter under the finger on
 * each move and up event.
 */
package com.dorravex.android.ui.brandsV2.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.theme.brands.ScrollerTheme
import com.dorravex.android.ui.common.util.dpToPx

class FastScrollerLetterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setup runs; without it no letter views are built, yet letters are still stored
     * and touch lookup uses zero padding and spacing.
     */
    private var style: ScrollerTheme? = null
    private var onLetterSelected: (String) -> Unit = {}

    private val letters: MutableList<String> = mutableListOf()

    init {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
    }

    fun setup(
        scrollerTheme: ScrollerTheme?,
        typefaces: Typefaces,
        range: List<String>,
        onLetterSelected: (String) -> Unit
    ) {
        removeAllViews()
        style = scrollerTheme
        this.onLetterSelected = onLetterSelected

        // Only the value vertical, in any letter case, changes orientation; other values keep the
        // current one, so a row made vertical stays vertical.
        if (scrollerTheme?.orientation?.equals(
                "vertical",
                ignoreCase = true
            ) == true
        ) {
            orientation = VERTICAL
            invalidate()
        }

        letters.clear()
        letters.addAll(range)

        style?.let {
            addViews(
                range = range,
                typefaces = typefaces,
                style = it
            )
        }
    }

    private fun addViews(
        range: List<String>,
        typefaces: Typefaces,
        style: ScrollerTheme
    ) {
        range.forEachIndexed { index, letter ->
            TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                text = letter
                addView(this)

                apply(
                    cssString = style.charactersStyle,
                    typefaces = typefaces,
                    view = this
                )

                // Every letter but the last gets the theme padding, with charactersSpacing added
                // to its end side; end padding 4 and spacing 6 give 10 before dpToPx.
                if (index != range.size - 1) {
                    val leftPadding =
                        style.charactersStyle?.padding?.left?.dpToPx() ?: 0
                    val topPadding =
                        style.charactersStyle?.padding?.top?.dpToPx() ?: 0
                    val rightPadding =
                        (style.charactersStyle?.padding?.right?.dpToPx()
                            ?: 0) + style.charactersSpacing.dpToPx()
                    val bottomPadding =
                        style.charactersStyle?.padding?.bottom?.dpToPx() ?: 0

                    setPaddingRelative(
                        leftPadding,
                        topPadding,
                        rightPadding,
                        bottomPadding
                    )
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // Consuming the down event is what makes the later move and up events arrive here.
            MotionEvent.ACTION_DOWN -> {
                return true
            }

            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP -> {
                // In a vertical row the y coordinate is used, so touchX is the position along the
                // row's axis.
                val touchX = if (orientation == VERTICAL) event.y else event.x

                // This also keeps the divisions by letters.size below from dividing by zero.
                if (letters.isEmpty()) return false

                // Split the width into equal slots per letter and find the slot under the touch.
                val containerWidth = if (orientation == VERTICAL) height else width
                // Left padding in px times the letter count, counted twice, so 4 px and 5 letters
                // give 40; it is 0 without a theme or padding.
                val horizontalPadding = style?.charactersStyle?.padding?.left?.let {
                    it.dpToPx() * letters.size + (style?.charactersStyle?.padding?.left?.dpToPx()?.times(letters.size)
                        ?: 0)
                } ?: 0
                val charSpacing = style?.charactersSpacing?.dpToPx() ?: 0
                val totalSpacing = charSpacing * (letters.size - 1)
                // Padding is taken out, then shared back per slot: width 300, 5 letters, spacing
                // 10 and padding 40 give (300 - 40 - 40) / 5 + 40 / 5 = 44 + 8 = 52, with integer
                // division truncating.
                val individualCharacterWidth =
                    (containerWidth - horizontalPadding - totalSpacing) / letters.size + horizontalPadding / letters.size

                // Slot i starts at i·(slot + spacing), in the view's own coordinates as the touch is.
                // With 52 and 10 that is 0, 62, 124 and so on.
                val startPoints = letters.mapIndexed { index, letter ->
                    index * (individualCharacterWidth + charSpacing)
                }

                // Both slot ends are inclusive; a touch in a spacing gap, such as 55 with the
                // numbers above, matches no slot.
                val selectedCharIndex = startPoints.indexOfFirst {
                    it <= touchX && it + individualCharacterWidth >= touchX
                }

                return if (selectedCharIndex != -1) {
                    // This fires on every move inside a slot, so one drag can report the same
                    // letter many times.
                    onLetterSelected(letters[selectedCharIndex])
                    true
                } else {
                    false
                }
            }

            else -> {
                return super.onTouchEvent(event)
            }
        }
    }
}
