/*
 * Pairs a letter with the list of brands placed under it.
 */
package com.dorravex.android.ui.brandsV2.presentation

data class BrandMapEntry(
    val letter: String,
    val brands: List<BrandState>,
)
