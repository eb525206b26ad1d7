/*
 * Per-cell display options: by default quick add is shown and no click analytics event is set.
 */
package com.dorravex.android.ui.common.widget

data class ProductCellConfig(
    val showQuickAdd: Boolean = true,
    val analyticsEventOnClicked: String? = null
)
