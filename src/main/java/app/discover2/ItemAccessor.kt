package app.discover2

//return a function that accepts an index for a given list and accesses that item in the list,
// the returned content type is always null
class ItemAccessor(val list: List<Any?>): (Int) -> Any? {
    /**
     * Reading the element still throws for an out-of-range index, but the result is always null.
     */
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
