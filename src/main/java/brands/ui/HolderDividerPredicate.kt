/*
 * Same test as DividerPredicate, but through the holder's adapter: true only for a brand item
 * directly above a section item; out-of-range positions give false.
 */
package brands.ui

class HolderDividerPredicate(private val holder: BrandsViewHolder) :
    (Int, Int) -> Boolean {
    override fun invoke(
        topPosition: Int,
        bottomPosition: Int
    ): Boolean {
        val topItem = holder.adapter.currentList.getOrNull(topPosition)
        val bottomItem = holder.adapter.currentList.getOrNull(bottomPosition)
        return topItem is BrandsListItem.BrandItem &&
                bottomItem is BrandsListItem.SectionItem
    }
}
