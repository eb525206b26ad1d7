package app.filters

import io.reactivex.Observable

interface FilterRepository {
    fun getFilters(collectionHandle: String): Observable<ProductFilterOptions>
    /**
     * Drops the filters kept for the category, when its list closes.
     */
    fun saveFilter(sortFilterValue: String)
}
