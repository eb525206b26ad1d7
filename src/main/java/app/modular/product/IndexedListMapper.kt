/*
 * Reads the argument as a numeric index into source and returns mapper applied to that element.
 */
package app.modular.product

private class IndexedListMapper(
    private val mapper: (Any) -> Any,
    private val source: List<Any>
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return mapper(source[(value as Number).toInt()])
    }
}
