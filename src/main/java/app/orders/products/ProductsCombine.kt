/*
 * Returns the two product lists unchanged as a pair, in argument order.
 */
package app.orders.products

import app.model.Bookmark

private fun combineProducts(
    firstList: List<Any>,
    bookmark: Bookmark,
    secondList: List<Any>,
): Pair<List<Any>, List<Any>> =
    Pair(firstList, secondList)
