package app.discover2

//return a function that accepts an index for a given list and accesses that item in the list
// and maps it to something else then returns that mapped item
class MappedItemFunction(val list: List<Any?>, mapper: NullMapper): (Int) -> Any? {
    val mapper: (item: Any?) -> Any? = mapper

    /**
     * Throws for an out-of-range index. With NullMapper the result is always null.
     */
    override fun invoke(index: Int): Any? {
        return mapper(list[index])
    }
}
