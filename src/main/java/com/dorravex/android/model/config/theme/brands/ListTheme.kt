/*
 * Combines the section header and cell themes that together style a list.
 */
package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json

data class ListTheme(@Json(name = "sectionHeader") val sectionHeader: ListSectionHeaderTheme? = null,
                     @Json(name = "cell") val cell: ListCellTheme? = null)
