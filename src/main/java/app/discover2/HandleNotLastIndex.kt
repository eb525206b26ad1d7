/*
 * Predicate that is true for every index except the last tag's.
 */
package app.discover2

class HandleNotLastIndex(val tags: List<DiscoverMoreItem>) : Function1<Int, Boolean> {
    override fun invoke(it: Int) = it != tags.lastIndex
}
