/*
 * Holds a brand's id, its display name and whether it is marked as a favourite.
 */
package com.dorravex.android.ui.brandsV2.presentation

data class BrandState(
    val id: String,
    val name: String,
    val isFavourite: Boolean,
)
