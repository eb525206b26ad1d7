/*
 * Returns true only when a brand item sits directly above a section item; positions outside the
 * current list give false.
 */
package brands.ui

class DividerPredicate (
    private val adapter: BrandsListAdapter
) : (Int, Int) -> Boolean {
    override fun invoke(
        topPosition: Int,
        bottomPosition: Int
    ): Boolean {
        val topItem = adapter.currentList.getOrNull(topPosition)
        val bottomItem = adapter.currentList.getOrNull(bottomPosition)
        return topItem is BrandsListItem.BrandItem &&
                bottomItem is BrandsListItem.SectionItem
    }
}
