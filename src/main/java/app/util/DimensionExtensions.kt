package app.util

import android.content.res.Resources
import android.util.TypedValue

/** This many dp in pixels. */
val Int.dp: Int get() = DimensionUtils.dpToPx(this)

/** This many dp in pixels. */
val Int.dpToPx: Int get() = DimensionUtils.dpToPx(this)

/** This many sp in pixels. */
val Float.sp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics).toInt()
