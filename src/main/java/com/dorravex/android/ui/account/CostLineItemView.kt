/*
 * Shows a title and an amount in one row, reading the title and a style number from XML attributes
 * when created from a layout, with the amount set later through setAmount.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.ViewCostLineItemBinding
import co.tapcart.app.id_QaPyGxehK5.R
import fonts.loadFont

class CostLineItemView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    val lineItemStyleBold = 1

    private lateinit var binding: ViewCostLineItemBinding

    init {
        binding = ViewCostLineItemBinding.inflate(LayoutInflater.from(context), this, true)

        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CostLineItemView,
                0, 0
            )

            try {
                // A missing title becomes an empty string, and the default style 0 keeps the
                // regular fonts.
                val title = ta.getString(1)
                binding.lineItemTitle.text = title ?: ""

                val style = ta.getInt(0, 0)
                setLineItemStyle(style)
            } finally {
                // Recycled in finally so the typed array is released even if reading or styling
                // throws.
                ta.recycle()
            }
        }
    }

    fun setAmount(amount: String) {
        binding.lineItemAmount.text = amount
    }

    fun setLineItemStyle(style: Int) {
        // Only the value 1 switches both texts to the bold font, and any other value leaves the
        // current typefaces as they are.
        if (style == lineItemStyleBold) {
            binding.lineItemTitle.typeface = loadFont(R.font.bold, context)
            binding.lineItemAmount.typeface = loadFont(R.font.bold, context)
        }
    }
}
