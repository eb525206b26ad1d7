/*
 * Applies optional, server-configured styling to image views, text views and tab bars through
 * nullable extension receivers, so a null theme or a null field leaves the matching view property
 * as it was. Sizes and padding are given in dp and turned into pixels with dpToPx, and colours are
 * hex-style strings parsed with Color.parseColor, whose failures are logged instead of thrown. The
 * tab bar variant sets colours once and then registers a listener that reuses the label variant to
 * restyle each tab's text as the selection changes.
 */
package com.dorravex.android.ui.brandsV2.ui

import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.theme.brands.ImageScaleType
import com.dorravex.android.model.config.theme.brands.ImageTheme
import com.dorravex.android.model.config.theme.brands.LabelAlignment
import com.dorravex.android.model.config.theme.brands.LabelTheme
import com.dorravex.android.model.config.theme.brands.TabBarTheme
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.setHeight
import timber.log.Timber

/**
 * Every step is skipped when the receiver is null, and each field is applied on its own, so a
 * theme with only a height changes nothing else.
 */
fun ImageTheme?.apply(imageView: ImageView) {
    this?.let {
        it.padding?.let { padding ->
            with(padding) {
                // All four sides are written at once, so a missing side becomes 0 and clears any
                // padding the layout had there; left and right map to start and end, which swap in
                // right-to-left layouts.
                imageView.setPaddingRelative(
                    left?.dpToPx() ?: 0,
                    top?.dpToPx() ?: 0,
                    right?.dpToPx() ?: 0,
                    bottom?.dpToPx() ?: 0
                )
            }
        }

        it.height?.let {
            imageView.setHeight(it.dpToPx())
        }

        it.scaleType?.let {scaleType->
            imageView.scaleType = when (scaleType) {
                // Fill and fit turn on adjustViewBounds so the view can resize to the image's
                // aspect ratio; SCALE leaves that flag at its previous value.
                ImageScaleType.ASPECT_FILL -> {
                    imageView.adjustViewBounds = true
                    ImageView.ScaleType.CENTER_CROP
                }
                ImageScaleType.ASPECT_FIT -> {
                    imageView.adjustViewBounds = true
                    ImageView.ScaleType.FIT_CENTER
                }
                ImageScaleType.SCALE -> ImageView.ScaleType.FIT_XY
            }
        }
    }
}
/**
 * Same null rules as the image variant: a null receiver or field leaves the text view unchanged.
 */
fun LabelTheme?.apply(typefaces: Typefaces, textView: TextView)  {
    this?.padding?.let { padding ->
        with(padding) {
            textView.setPaddingRelative(
                left?.dpToPx() ?: 0,
                top?.dpToPx() ?: 0,
                right?.dpToPx() ?: 0,
                bottom?.dpToPx() ?: 0
            )
        }
    }

    this?.textAlignment?.let {
        textView.gravity = when (it) {
            LabelAlignment.start -> Gravity.START
            LabelAlignment.center -> Gravity.CENTER
            LabelAlignment.end -> Gravity.END
        }
    }

    this?.textStyle?.apply {
        // The plain textSize setter reads the number as sp, so a fontSize of 14 gives 14sp.
        fontSize?.let { textView.textSize = it.toFloat() }

        fontStyle?.let { fontStyle ->
            typefaces.getTypeface(fontStyle)?.let {
                textView.typeface = it
            }
        }

        // Size and typeface are set before the colour, so a bad colour string still leaves them
        // applied.
        try {
            textColor?.let { textView.setTextColor(Color.parseColor(it)) }
        } catch (e: IllegalArgumentException) {
            Timber.e(
                e,
                "Failed to parse color for BrandsListFeaturedBrandViewHolder.Label",
            )
        }
    }
}

fun TabBarTheme?.apply(typefaces: Typefaces, tabLayout: TabLayout) {
    try {
        this?.selectedTabStyle?.indicatorColor?.let {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(it))
        }
    } catch (e: IllegalArgumentException) {
        Timber.e(e, "Failed to parse color for BrandsListTabIndicatorColor")
    }

    // Text colours are only set when both the selected and the normal tab colour are configured
    try {
        // The selected colour is parsed first; if it is invalid the exception skips the normal
        // colour too, and if the normal colour is missing neither is set.
        this?.selectedTabStyle?.label?.textStyle?.textColor?.let { selectedColor ->
            val selectedTextColor = Color.parseColor(selectedColor)
            this?.tabStyle?.label?.textStyle?.textColor?.let {
                tabLayout.setTabTextColors(Color.parseColor(it), selectedTextColor)
            }
        }
    } catch (e: IllegalArgumentException) {
        Timber.e(e, "Failed to parse color for BrandsListTabIndicatorColor")
    }

    // The listener only fires on later selection changes, so the tab already selected when this
    // runs keeps its current label style until the selection moves.
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The label is taken as the first TextView child of the tab's view; with none found
            // the handler returns before styling.
            val tabTextView = tab?.view?.children?.firstOrNull { it is TextView } as? TextView
            // this@apply is the TabBarTheme receiver, not the listener object.
            this@apply?.selectedTabStyle?.label.apply(
                typefaces,
                tabTextView ?: return
            )
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val tabTextView = tab?.view?.children?.firstOrNull { it is TextView } as? TextView
            this@apply?.tabStyle?.label.apply(
                typefaces,
                tabTextView ?: return
            )
        }

        override fun onTabReselected(tab: TabLayout.Tab?) { }
    })
}
