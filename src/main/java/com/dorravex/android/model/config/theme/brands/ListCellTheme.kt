/*
 * Groups a list cell's label theme and icon theme, either of which may be null.
 */
package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json

data class ListCellTheme(@Json(name = "label") val label: LabelTheme? = null,
                         @Json(name = "icon") val icon: ListCellIconTheme? = null)
