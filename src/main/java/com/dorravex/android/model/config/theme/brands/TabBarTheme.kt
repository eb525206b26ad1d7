/*
 * Holds optional tab styles for the selected tab and for tabs generally.
 */
package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json

data class TabBarTheme(@Json(name = "selectedTabStyle") val selectedTabStyle: TabStyle? = null,
                       @Json(name = "tabStyle") val tabStyle: TabStyle? = null)
