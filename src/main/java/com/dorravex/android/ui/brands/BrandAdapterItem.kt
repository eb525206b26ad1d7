/*
 * Row models for the brand list: a brand entry or a letter header.
 */
package com.dorravex.android.ui.brands

import com.dorravex.android.model.config.CategoryMenuItem

sealed class BrandAdapterItem {
    data class BrandItem(val categoryMenuItem: CategoryMenuItem) : BrandAdapterItem()
    data class BrandHeaderItem(val title: String) : BrandAdapterItem()
}
