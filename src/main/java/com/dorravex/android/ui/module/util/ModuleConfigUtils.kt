package com.dorravex.android.ui.module.util

import android.view.View
import com.dorravex.android.model.config.Alignment

/**
 * Left and right map to start and end rather than to fixed sides, so they swap in right-to-left
 * layouts.
 */
fun Alignment.toTextAlignment() = when (this) {
    Alignment.left -> View.TEXT_ALIGNMENT_TEXT_START
    Alignment.center -> View.TEXT_ALIGNMENT_CENTER
    Alignment.right -> View.TEXT_ALIGNMENT_TEXT_END
}
