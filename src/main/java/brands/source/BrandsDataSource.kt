/*
 * Declares a resettable source that fetches and stores pages of brand name strings by page index.
 */
package brands.source

import app.venn.core.Resettable

interface BrandsDataSource : Resettable {

    suspend fun fetchPage(page: Int): List<String>

    suspend fun storePage(brands: List<String>, pageIndex: Int): List<String>
}
