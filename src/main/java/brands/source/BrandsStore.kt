/*
 * Declares a resettable store that saves and reads pages of brand name strings by page index.
 */
package brands.source

import app.venn.core.Resettable

interface BrandsStore : Resettable {

    suspend fun storePage(brands: List<String>, pageIndex: Int): List<String>

    suspend fun fetchPage(pageIndex: Int): List<String>
}
