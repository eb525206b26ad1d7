package app.modules

// Uses each item's index as its lazy list key.
object IndexKeyProvider : (Int) -> Any {
    /**
     * Keys follow position, so inserting or removing an item shifts every later key.
     */
    override fun invoke(index: Int): Any {
        return index
    }
}
