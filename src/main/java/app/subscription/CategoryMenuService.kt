/*
 * Declares a reactive lookup that emits a category menu for a handle.
 */
package app.subscription

import com.dorravex.model.config.CategoryMenu
import io.reactivex.Observable

interface CategoryMenuService {

    fun getCategoryMenu(handle: String): Observable<CategoryMenu>
}
