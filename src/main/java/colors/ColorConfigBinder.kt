package colors

import android.widget.TextView
import app.product.card.ViewUtils
import com.dorravex.model.config.ColorConfig

/**
 * Gives a text view the colour that a theme or module config names.
 */
object ColorConfigBinder {
    fun bind(color: ColorConfig, view: TextView) {
        view.setTextColor(ViewUtils.parseColor(color.color))
    }

    fun applyTextColor(color: ColorConfig, view: TextView) = bind(color, view)
}
