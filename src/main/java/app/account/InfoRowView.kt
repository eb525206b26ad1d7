package app.account

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** One link row of the settings screen's about section: its title, tapped as a whole. */
class InfoRowView(context: Context) : AppCompatTextView(context) {
    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        isClickable = true
    }
}
