/*
 * Declares suspending loads of a primary and a fallback optional string.
 */
package app.venn.core

interface AsyncStringSource {
    suspend fun loadPrimaryString(): String?
    suspend fun loadFallbackString(): String?
}
