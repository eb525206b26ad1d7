/*
 * Predicate that is true for every index except the last product's.
 */
package app.discover2

import app.model.Category

class NotLastIndexPredicate(val products: List<Category>) : Function1<Int, Boolean> {
    override fun invoke(it: Int) = it != products.lastIndex
}
