package app.insets

/**
 * The window insets that SetWindowInsets hands to its content through WindowInsetsLocal; [empty]
 * outside it.
 */
interface InsetsDefaults {
    companion object {
        val empty: InsetsDefaults = object : InsetsDefaults {}
    }
}
