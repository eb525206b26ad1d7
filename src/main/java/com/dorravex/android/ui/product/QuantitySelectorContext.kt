/*
 * Holds the quantity picked in the selector, starting at 1, under ActivitySingleton scope.
 */
package com.dorravex.android.ui.product

import com.dorravex.android.di.ActivitySingleton

import javax.inject.Inject

@ActivitySingleton
class QuantitySelectorContext @Inject constructor() {
    var quantitySelected: Int = 1
}
