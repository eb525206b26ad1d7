/*
 * Data for one grid tile: title, optional color, background image and click handler.
 */
package app.ui.home

import android.view.View

data class ColoredSquareGridItem(
    val backgroundColor: String?,
    val title: String,
    val onClickListener: View.OnClickListener?,
    val backgroundImage: String?,
)
