package app.brand.menu

import io.reactivex.subjects.BehaviorSubject
import app.venn.core.Resettable
import com.dorravex.model.config.CategoryMenu

/**
 * Menu stream plus brand add and update; reset comes from Resettable.
 */
interface BrandMenuRepository : Resettable {
    val menuSubject: BehaviorSubject<CategoryMenu>

    fun addBrand(brand: Brand)

    fun updateBrand(brand: Brand)
}
