/*
 * Groups string identifiers for product cell style variants as companion-object values, so callers
 * read them without an instance.
 */
package com.dorravex.model.config

class ProductCellStyles {
    companion object {
        val REVERSED = "reversed"
        val REVERSED_CENTRED = "reversedCentred"
        val STANDARD_V2 = "standardV2"
        val SINGLE_LINE_PRICES = "singleLinePrices"
        val REVERSED_IMAGE = "reversedImage"
    }
}
