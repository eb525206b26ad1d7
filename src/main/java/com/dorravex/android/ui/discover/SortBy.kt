/*
 * Sort options in declared order, from Recommended to PriceHighLow.
 */
package com.dorravex.android.ui.discover

enum class SortBy { Recommended, New, MostPopular, PriceLowHigh, PriceHighLow }
