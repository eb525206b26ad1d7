/*
 * Shows a tag label on a themed button, with its typeface and colors taken from the injected
 * config. Construction inflates the layout, injects the fields and applies the tag font. Callers
 * then set the label with setText and choose a look with setupAsUnselectedTagButton or
 * setupAsSelectedTagButton. Both setup methods read the same theme object and pass its colors,
 * radius and border width to buildButtonBackground. Click listeners are forwarded to the inner
 * button view.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_tag_button.view.*

class TagButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject lateinit var typefaces: Typefaces
    @Inject lateinit var vennConfig: VennConfig

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_tag_button, this)
        // The lateinit fields read just below are set only by this call, so the view needs an
        // activity component when it is constructed.
        getActivityComponent()?.inject(this)

        // The font changes only when the theme names a tag font type and typefaces resolves it;
        // otherwise the layout's own typeface stays.
        vennConfig.themeConfig.tagFontType?.let {
            typefaces.getTypeface(it)?.run {
                titleTextView.typeface = this
            }
        }
    }

    fun setupAsUnselectedTagButton() {
        val theme = vennConfig.infoConfig.theme

        // With no title color in the theme the text color is left unchanged, so a color set by an
        // earlier selected setup would remain.
        theme.tagTitleColor?.let { titleTextView.setTextColor(it.color.color()) }

        theme.run {
            buttonView.background = buildButtonBackground(
                tagBackgroundColor?.color,
                tagBorderRadius,
                tagBorderWidth,
                tagBorderColor?.color
            )
        }
    }

    // Uses the same radius and border width as the unselected look; only the title, background and
    // border colors switch to their selected variants.
    fun setupAsSelectedTagButton() {
        val theme = vennConfig.infoConfig.theme

        theme.tagSelectedTitleColor?.let { titleTextView.setTextColor(it.color.color()) }

        theme.run {
            buttonView.background = buildButtonBackground(
                tagSelectedBackgroundColor?.color,
                tagBorderRadius,
                tagBorderWidth,
                tagSelectedBorderColor?.color
            )
        }
    }

    fun setText(text: String) {
        titleTextView.text = text
    }

    // A null argument falls back to a white fill, square corners, a 1 dp stroke or a black border.
    // Radius and width are in dp, so a radius of 4 becomes 4 dp converted to pixels. The light
    // grey ripple is drawn over this shape.
    private fun buildButtonBackground(
        color: String?,
        borderRadius: Int?,
        borderWidth: Int?,
        borderColor: String?
    ) = RippleDrawable(
        ColorStateList.valueOf(context.getColor(R.color.lightGrey)),
        GradientDrawable().apply {
            setColor(color?.let { it.color() } ?: context.getColor(R.color.white))
            cornerRadius = borderRadius?.dpToPx()?.toFloat() ?: 0f
            setStroke(
                borderWidth?.dpToPx() ?: 1.dpToPx(),
                borderColor?.let { it.color() } ?: context.getColor(R.color.black)
            )
        },
        null
    )

    // Attaches the listener to the inner button view, which is the view that gets the ripple
    // background.
    override fun setOnClickListener(l: OnClickListener?) {
        buttonView.setOnClickListener(l)
    }
}
