/*
 * Wraps a single optional label theme for list section headers.
 */
package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json

data class ListSectionHeaderTheme(@Json(name = "label") val label: LabelTheme? = null)
