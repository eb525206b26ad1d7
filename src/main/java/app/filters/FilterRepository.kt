package app.filters

import ft.h_2

interface FilterRepository {
    fun getFilters(collectionHandle: String): h_2<ProductFilterOptions>
    /**
     * saveFilter receives only the sort value string and no collection handle.
     */
    fun saveFilter(sortFilterValue: String)
}
