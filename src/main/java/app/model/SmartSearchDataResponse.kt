/*
 * Bundles one smart-search reply: suggestion strings, category lists and product lists, each
 * defaulting to empty so absent keys still decode, plus an optional query.
 */
package app.model

import kotlinx.serialization.Serializable
import product.Product

@Serializable
data class SmartSearchDataResponse(
    val popularSearches: List<String> = emptyList(),
    val searchSuggestions: List<String> = emptyList(),
    val popularCategories: List<Category> = emptyList(),
    val categoryResults: List<Category> = emptyList(),
    val productRecommendations: List<Product> = emptyList(),
    val searchResults: List<Product> = emptyList(),
    val query: String? = null
)
