/*
 * Styles a card-like form container from theme colors while it is constructed. vennConfig is read
 * in the constructor body, so it must already be assigned by then, or an
 * UninitializedPropertyAccessException is thrown.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import app.product.card.ViewUtils
import app.ui.home.FormBoxLayoutBase
import app.venn.core.VennConfig
import javax.inject.Inject
import app.util.DimensionUtils

class FormBoxLayout : FormBoxLayoutBase {
    @Inject
    lateinit var vennConfig: VennConfig

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val formContainerBackgroundColor = vennConfig.info.theme.formContainerBackgroundColor
        if (formContainerBackgroundColor != null) {
            backgroundTintList = ColorStateList.valueOf(ViewUtils.parseColor(formContainerBackgroundColor.color))
        }
        // When both colors are present, the account container color is set second and replaces the
        // form color as the background tint.
        val accountContainerBackgroundColor = vennConfig.info.theme.accountContainerBackgroundColor
        if (accountContainerBackgroundColor != null) {
            backgroundTintList = ColorStateList.valueOf(ViewUtils.parseColor(accountContainerBackgroundColor.color))
        }
        // Both elevations are zeroed so the card casts no shadow. The corner radius is 8 dp
        // converted to pixels.
        elevation = 0f
        cardElevation = 0f
        radius = DimensionUtils.dpToPx(8).toFloat()
    }
}
