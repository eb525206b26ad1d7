/*
 * Groups the brands listed under one letter string, and the comparators order these entries by
 * that letter.
 */
package brands

data class BrandMapEntry(val letter: String, val brands: List<BrandState>)
