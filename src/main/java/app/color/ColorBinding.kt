package app.color

import android.widget.TextView
import app.ui.util.parseColor
import com.dorravex.model.config.ColorConfig

/**
 * Sets the configured colour as the view's text colour.
 */
fun ColorConfig.bindColor(view: TextView) {
    view.setTextColor(color.parseColor())
}
