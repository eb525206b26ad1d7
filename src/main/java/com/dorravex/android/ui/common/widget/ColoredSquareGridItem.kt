/*
 * Describes one grid square: a title, an optional colour string, a click listener and a background
 * image URL.
 */
package com.dorravex.android.ui.common.widget

import android.view.View

data class ColoredSquareGridItem(
    val backgroundColor : String?,
    val title: String,
    val onClickListener: View.OnClickListener? = null,
    val backgroundImage: String? = null
)
