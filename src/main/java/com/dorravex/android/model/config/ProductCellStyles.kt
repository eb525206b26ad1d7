/*
 * String identifiers for product cell style variants, kept as companion constants.
 */
package com.dorravex.android.model.config

class ProductCellStyles {
  companion object {
    val REVERSED = "reversed"
    val REVERSED_CENTRED = "reversedCentred"
    val REVERSED_IMAGE = "reversedImage"
    val STANDARD_V2 = "standardV2"
    val SINGLE_LINE_PRICES = "singleLinePrices"
  }
}
