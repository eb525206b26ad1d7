package app.util

import app.product.card.ViewUtils

/** The config's colour, or [default] when the config gives none. */
fun colorOrDefault(default: Int, color: String?): Int =
    if (color.isNullOrEmpty()) default else ViewUtils.parseColor(color)
