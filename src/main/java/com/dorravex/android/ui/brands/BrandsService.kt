/*
 * Turns one fetched brand menu into flat lists: the parent entries for tabs, or the title-sorted
 * brands for a tab or for the whole menu. Emissions come from the endpoint's menu observable first
 * and then from the subject; nothing in this class pushes into the subject.
 */
package com.dorravex.android.ui.brands

import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.CategoryMenu
import com.dorravex.android.model.config.CategoryMenuItem
import com.dorravex.android.network.VennEndpoint

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrandsService @Inject constructor(
    vennEndpoint: VennEndpoint,
    vennConfig: VennConfig
) {

    private val brandMenuSubject: Observable<CategoryMenu> = BehaviorSubject
        .create<CategoryMenu>()
        .startWith(vennEndpoint.menu(vennConfig.infoConfig.brandMenuHandle))
    
    fun fetchParentBrands(): Observable<List<CategoryMenuItem>> = brandMenuSubject.map { it.parents }
    
    /**
     * With tabIndex 1 and parents [A, B], only the children whose parentId equals B's id are
     * returned, sorted by title. An index outside the parents, including a negative one, gives an
     * empty list. A null index merges parents, children and subChildren into a single title-sorted
     * list.
     */
    fun fetchBrands(tabIndex: Int?): Observable<List<CategoryMenuItem>> {
        return brandMenuSubject.map { brandMenu ->
            if (tabIndex != null) {
                val selectedTabItem = brandMenu.parents.getOrNull(index = tabIndex)
                if (selectedTabItem != null) {
                    brandMenu.children
                        .filter { it.parentId == selectedTabItem.id }
                        .sortedBy { it.title }
                } else emptyList()
            } else {
                (brandMenu.parents + brandMenu.children + brandMenu.subChildren)
                    .sortedBy { it.title }
            }
        }
    }

}
