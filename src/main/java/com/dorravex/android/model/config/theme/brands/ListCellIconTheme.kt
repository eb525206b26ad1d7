/*
 * Pairs an optional icon name with an alignment, both null unless given.
 */
package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json

data class ListCellIconTheme(@Json(name = "name") val name: String? = null,
                             @Json(name = "alignment") val alignment: LabelAlignment? = null)
