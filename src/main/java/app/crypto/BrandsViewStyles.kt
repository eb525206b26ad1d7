/*
 * Helpers that copy theme settings onto Android views: image padding, height and scale; label
 * padding, alignment, font, colours, border and underline; and tab indicator and text colours.
 * Dimensions from the theme are treated as dp and converted to pixels. Colour strings are parsed
 * with ViewUtils.parseColor; an IllegalArgumentException is logged and that one property is
 * skipped. findActivity walks a context chain to its hosting activity.
 */
package app.crypto

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.product.card.ViewUtils
import com.google.android.material.tabs.TabLayout
import app.util.DimensionUtils.dpToPx
import logging.Logger2
import theme.ImageTheme
import theme.LabelAlignment
import theme.LabelTheme
import theme.TabBarTheme
import app.ui.util.setViewHeight

fun applyImageStyle(
    imageTheme: ImageTheme,
    view: ImageView
) {
    val padding = imageTheme.padding
    view.setPaddingRelative(
        dpToPx(padding.left),
        dpToPx(padding.top),
        dpToPx(padding.right),
        dpToPx(padding.bottom)
    )
    // Height is set only when the theme gives one. It is converted with toInt before the dp
    // conversion.
    imageTheme.height?.let { setViewHeight(dpToPx(it.toInt()), view) }

    // Chosen by ordinal, so reordering the scale enum changes the result: 0 gives FIT_CENTER with
    // adjusted bounds, 1 CENTER_CROP, anything else FIT_XY without.
    val (scaleType, adjustBounds) = when (imageTheme.scale.ordinal) {
        0 -> Pair(ImageView.ScaleType.FIT_CENTER, true)
        1 -> Pair(ImageView.ScaleType.CENTER_CROP, true)
        else -> Pair(ImageView.ScaleType.FIT_XY, false)
    }

    // Only ever turns adjustViewBounds on. For FIT_XY, the view's existing value is left
    // unchanged.
    if (adjustBounds) view.adjustViewBounds = true
    view.scaleType = scaleType
}

/**
 * Each setting is applied only when its theme field is non-null. A null labelTheme leaves the view
 * untouched, and any property the theme omits keeps whatever the view already had.
 */
fun applyTextStyle(
    labelTheme: LabelTheme?,
    typefaces: TypefaceProvider,
    textView: TextView
) {

    labelTheme?.padding?.let {
        textView.setPaddingRelative(
            dpToPx(it.left),
            dpToPx(it.top),
            dpToPx(it.right),
            dpToPx(it.bottom)
        )
    }

    labelTheme?.textAlignment?.let {
        textView.gravity = when (it) {
            LabelAlignment.Start -> Gravity.START
            LabelAlignment.End -> Gravity.END
            LabelAlignment.Center -> Gravity.CENTER
        }
    }

    // Font size is set in sp. The typeface changes only when the provider resolves the name; an
    // unresolved name keeps the current one.
    labelTheme?.textStyle?.let { textStyle ->
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize.toFloat())

        typefaces.typefaceByName(textStyle.fontStyle)?.let {
            textView.typeface = it
        }

        try {
            // On a parse failure the previous text colour stays, and the rest of the style is
            // still applied.
            textView.setTextColor(ViewUtils.parseColor(textStyle.textColor))
        } catch (e: IllegalArgumentException) {
            Logger2.logError(e, "Failed to parse color for BrandsListFeaturedBrandViewHolder.Label")
        }

        textView.isAllCaps = textStyle.capitalise
    }

    // With a border style, the background becomes a GradientDrawable that combines the background
    // fill, the stroke and the rounded corners. Width and radius are converted from dp. Either
    // colour can fail to parse on its own and leave that part at the drawable's default.
    labelTheme?.borderStyle?.let { borderStyle ->
        val drawable = GradientDrawable()
        try {
            drawable.setColor(labelTheme.backgroundColor.let { ViewUtils.parseColor(it) })
        } catch (e: IllegalArgumentException) {
            Logger2.logError(e, "Failed to parse color for LabelTheme.backgroundColor")
        }
        try {
            drawable.setStroke(
                dpToPx(borderStyle.width),
                borderStyle.color.let { ViewUtils.parseColor(it) }
            )
        } catch (e: IllegalArgumentException) {
            Logger2.logError(e, "Failed to parse color for LabelTheme.borderStyle.color")
        }
        drawable.cornerRadius = dpToPx(borderStyle.cornerRadius).toFloat()
        textView.background = drawable
    }

    // A flat background is used only when no border style exists, so the border branch above wins.
    // The background colour is blended by ViewUtils.blendColor with the system transparent colour.
    labelTheme?.backgroundColor?.takeIf { labelTheme?.borderStyle == null }?.let { whiteColor ->
        val intermediaryColor = ContextCompat.getColor(textView.context, android.R.color.transparent)
        textView.background = ColorDrawable(ViewUtils.blendColor(intermediaryColor, whiteColor))
    }

    with(labelTheme?.textStyle) {
        // The underline span covers only the text present at this call. Text set on the view
        // afterwards carries no underline.
        if (this?.textDecoration == "underline") {
            val textString = textView.text.toString()
            val spannableString = SpannableString(textString)
            spannableString.setSpan(
                UnderlineSpan(),
                0,
                textString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
        }
    }

}

/**
 * For example, if the selected label colour parses but the unselected tab label has no colour, the
 * unselected colour falls back to the layout's current default text colour. If there is none, it
 * falls back to the selected colour itself. Each call adds another selection listener.
 */
fun applyTabStyle(
    tabBarTheme: TabBarTheme,
    typefaces: TypefaceProvider,
    tabLayout: TabLayout
) {
    try {
        tabBarTheme.selectedTabStyle
            ?.indicatorColor
            ?.let { tabLayout.setSelectedTabIndicatorColor(ViewUtils.parseColor(it)) }
    } catch (e: IllegalArgumentException) {
        Logger2.logError(e, "Failed to parse color for BrandsListTabIndicatorColor")
    }

    try {
        tabBarTheme.selectedTabStyle?.label?.textStyle?.textColor
            ?.let { selectedColor ->
                val color = ViewUtils.parseColor(selectedColor)
                val hexToColor = tabBarTheme.tabStyle?.label?.textStyle?.textColor
                    ?.let { ViewUtils.parseColor(it) }
                    ?: tabLayout.tabTextColors?.defaultColor
                    ?: color
                tabLayout.setTabTextColors(hexToColor, color)
            }
    } catch (e: IllegalArgumentException) {
        Logger2.logError(e, "Failed to parse color for BrandsListTabIndicatorColor")
    }

    // Labels get their themed style only when these callbacks fire on a selection change. A tab
    // already selected when the listener is added is not restyled here.
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.view?.let { tabView ->
                val textView = tabView.children.firstOrNull { it is TextView }
                if (textView != null) {
                    applyTextStyle(
                        tabBarTheme.selectedTabStyle?.label,
                        typefaces,
                        textView as TextView
                    )
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.view?.let { tabView ->
                val textView = tabView.children.firstOrNull { it is TextView }
                if (textView != null) {
                    applyTextStyle(
                        tabBarTheme.tabStyle?.label,
                        typefaces,
                        textView as TextView
                    )
                }
            }
        }

        // Reselecting a tab leaves its style as it is.
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    })
}

/**
 * AppCompatActivity is itself a ContextWrapper, so it must be checked first. Otherwise the
 * recursion would unwrap past the activity. A chain that ends in a non-wrapper context yields
 * null.
 */
fun Context.findActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
