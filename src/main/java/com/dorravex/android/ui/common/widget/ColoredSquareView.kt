/*
 * Draws a titled square whose background colour comes from a string, with an optional image loaded
 * from a URL. Click listeners given to this view go to its title text view instead, so only taps
 * on the text trigger them.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dorravex.android.R
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.module.util.loadUrl
import kotlinx.android.synthetic.main.view_colored_square.view.*

class ColoredSquareView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context,
            R.layout.view_colored_square, this)
    }

    fun setTitle(title: String) {
        textView.text = title
    }

    fun setSquareColor(color: String?) {
        backgroundLayout.setBackgroundColor(color.color())
    }

    fun setSquareBackgroundImage(imageUrl: String?) {
        // A null URL hides the image so only the colour shows. A non-null one shows the image
        // again, even if an earlier call hid it, and loads it with squareSize 500.
        if (imageUrl == null) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.loadUrl(imageUrl, squareSize = 500)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        textView.setOnClickListener(l)
    }
}
