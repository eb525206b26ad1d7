/*
 * Holds the list of letters offered by the brands fast scroller.
 */
package com.dorravex.android.ui.brandsV2.presentation

data class BrandsFastScrollerState(
    val letters: List<String>
)
