/*
 * Raises an app bar's elevation to 4dp while the attached scroll view, web view or recycler view
 * is scrolled away from its top, and sets it back to 0 at the top. Each function installs a
 * listener that recomputes the elevation on every scroll event, so the bar follows the view from
 * then on.
 */
package com.dorravex.android.ui.module.util

import android.webkit.WebView
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.ui.common.util.dpToPx

fun AppBarLayout.setupWithScrollView(scrollView: ScrollView) {
    // setOnScrollChangeListener replaces any listener already set on the view, so other code
    // relying on its own scroll listener loses it.
    scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
        val shouldElevate = scrollY > 0
        elevation = if (shouldElevate) dpToPx(4f) else 0f
    }
}

fun AppBarLayout.setupWithWebView(webView: WebView) {
    webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
        val shouldElevate = scrollY > 0
        elevation = if (shouldElevate) dpToPx(4f) else 0f
    }
}

fun AppBarLayout.setupWithRecyclerView(recyclerView: RecyclerView) {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // onScrolled only reports deltas, so the total offset is read instead; dy alone cannot
            // tell whether the list is back at the top.
            val shouldElevate = recyclerView.computeVerticalScrollOffset() > 0
            elevation = if (shouldElevate) dpToPx(4f) else 0f
        }
    })
}
