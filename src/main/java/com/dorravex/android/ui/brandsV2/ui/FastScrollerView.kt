/*
 * Joins an inflated header label and a letter row into one scroller view and sends all of its
 * touches to that row. setup stores the letters, passes the header value and the typefaces to
 * apply for the label, and gives the row the theme, the letters and the callback held at that
 * moment.
 */
package com.dorravex.android.ui.brandsV2.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dorravex.android.databinding.RowBrandsListFastScrollerBinding
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.theme.brands.ScrollerTheme

class FastScrollerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding =
        RowBrandsListFastScrollerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private var style: ScrollerTheme? = null
    private var onLetterSelected: (String) -> Unit = {}

    private val letters: MutableList<String> = mutableListOf()

    init {
        layoutParams = ViewGroup.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
    }

    fun setup(
        scrollerTheme: ScrollerTheme?,
        typefaces: Typefaces,
        range: List<String>
    ) {
        style = scrollerTheme
        this.onLetterSelected = onLetterSelected

        apply(
            cssString = scrollerTheme?.header,
            typefaces = typefaces,
            view = binding.rowBrandsListFastScrollerLabel
        )

        letters.clear()
        letters.addAll(range)

        // The row keeps the callback held at this moment, so setOnLetterSelected must be called
        // before setup for its block to reach the row.
        binding.rowBrandsListFastScrollerLettersContainer.setup(
            scrollerTheme = scrollerTheme,
            typefaces = typefaces,
            range = range,
            onLetterSelected = this.onLetterSelected
        )

        invalidate()
    }

    fun setOnLetterSelected(block: (String) -> Unit) {
        onLetterSelected = block
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The event goes unchanged, in this frame's coordinates, to the letter row's slot lookup,
        // and that lookup's result is returned.
        return binding.rowBrandsListFastScrollerLettersContainer.onTouchEvent(event)
    }
}
