package app.ui.util

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.product.card.ViewUtils
import app.util.DimensionUtils
import com.dorravex.android.ui.common.util.setHeightMultiplier

/**
 * The scope of the fragment that holds this view, or else of its activity.
 */
val View.lifecycleScope: LifecycleCoroutineScope
    get() = ViewUtils.lifecycleScope(this)

fun View.setViewHeight(height: Int) = ViewUtils.setHeight(height, this)

fun setViewHeight(height: Int, view: View) = ViewUtils.setHeight(height, view)

/**
 * Sets the width in pixels; a view without layout params gets new ones that match the parent in
 * height.
 */
fun View.setViewWidth(width: Int) {
    val params = layoutParams
        ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    params.width = width
    layoutParams = params
}

/**
 * Makes the view with the id ratio times as tall as it is wide.
 */
fun ConstraintLayout.setAspectRatio(viewId: Int, ratio: Double) = setHeightMultiplier(viewId, ratio)

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun String.parseColor(): Int = ViewUtils.parseColor(this)

/**
 * A missing colour is black.
 */
@JvmName("parseColorOrBlack")
fun parseColor(color: String?): Int = if (color == null) Color.BLACK else ViewUtils.parseColor(color)

fun Int.toPx(): Int = DimensionUtils.dpToPx(this)

fun findChildViewById(id: Int, rootView: View): View? = ViewUtils.findChildViewById(id, rootView)

val Int.px: Int
    get() = DimensionUtils.dpToPx(this)
