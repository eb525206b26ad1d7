package app.cards.style

/**
 * Keys of the store's per-style product cell themes (StoreInfo.cellConfig's gridCells and
 * listCells): a card style is looked up under its number.
 */
object CardStyleKeys {
    fun keyOf(style: Int): String = style.toString()
}
