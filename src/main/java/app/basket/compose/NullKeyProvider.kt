package app.basket.compose

/**
 * Gives no content type for any item of a lazy list.
 */
private object NullKeyProvider {
    /**
     * Every item shares the null content type, so any item's composition can be reused for any
     * other.
     */
    operator fun invoke(item: Any?): Any? = null
}
