/*
 * Tells StickyHeaderDecoration which adapter positions are header rows, meaning view type 2.
 */
package app.brands.ui

class HeaderPositionPredicate(private val fragment: BrandsFragment) : (Int) -> Boolean {

    override fun invoke(position: Int): Boolean {
        return fragment.brandAdapter.getItemViewType(position) == 2
    }
}
