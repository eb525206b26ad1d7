package styling

import android.widget.TextView
import colors.ColorConfigBinder
import com.dorravex.model.config.ColorConfig

/** Gives [view] this theme colour. */
fun ColorConfig.bind(view: TextView) = ColorConfigBinder.bind(this, view)
