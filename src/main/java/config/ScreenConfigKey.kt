package config

import app.cards.style.CardStyleKeys

/**
 * The product cell styles that a screen configuration names ("productGridCell", "wishlistListCell"):
 * each under its number, the style that ProductCardFactory.createCardView draws and the key of the
 * store's per-style cell themes (CardStyleKeys).
 */
enum class ScreenConfigKey(val style: Int) {
    Style1(1), Style2(2), Style3(3), Style4(4), Style5(5), Style6(6),
    Style7(7), Style8(8), Style9(9), Style10(10), Style11(11), Style12(12);

    val key: String get() = CardStyleKeys.keyOf(style)
}
