package ui

import android.view.View
import app.ui.util.parseColor
import core.AppConfig

/**
 * Paints a product grid with the theme's background colour; without one the view keeps its own.
 */
fun View.setupBackgroundWithGradient(appConfig: AppConfig) {
    appConfig.theme2.backgroundColor?.color?.takeIf { it.isNotEmpty() }?.parseColor()?.let { setBackgroundColor(it) }
}
