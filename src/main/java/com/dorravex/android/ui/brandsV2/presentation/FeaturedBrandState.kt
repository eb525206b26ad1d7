/*
 * Banner state for one parent: an image with its category, or hidden.
 */
package com.dorravex.android.ui.brandsV2.presentation

sealed class FeaturedBrandState {
    data class Visible(val imageUrl: String, val categoryId: String) : FeaturedBrandState()
    object Hidden : FeaturedBrandState()
}
