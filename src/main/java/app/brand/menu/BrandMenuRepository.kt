/*
 * Resettable store that publishes the current brand list and takes calls to add or remove a brand.
 */
package app.brand.menu

import io.reactivex.subjects.BehaviorSubject
import app.venn.core.Resettable

interface BrandMenuRepository : Resettable {
    val menuSubject: BehaviorSubject<List<Brand>>

    fun addBrand(brand: Brand)

    fun removeBrand(brand: Brand)
}
