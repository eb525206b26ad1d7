package app.bids.ui

/**
 * The looks of the bids screen. screenConfigurations["alnoFen"] names one by its themeName, which
 * also keys its AlnoFenTheme in the store info's alnoFen themes.
 */
enum class ThemeVariant(val themeName: String) {
    Hypatia("hypatia"),
}
