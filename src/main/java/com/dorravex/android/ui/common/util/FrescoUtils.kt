/*
 * Sets the image scale type: exactly "fit" gives fit-center, and any other string, including a
 * different case, gives center-crop.
 */
package com.dorravex.android.ui.common.util

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView

fun SimpleDraweeView.setAspectRatioScaleType(aspectRatioScaleType: String) {
    val scaleType = if (aspectRatioScaleType == "fit") ScalingUtils.ScaleType.FIT_CENTER else ScalingUtils.ScaleType.CENTER_CROP
    hierarchy.actualImageScaleType = scaleType
}
