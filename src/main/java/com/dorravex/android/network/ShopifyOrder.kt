/*
 * Holds an order's optional id and its web URL, which defaults to empty.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopifyOrder(val id: String? = null, val webUrl: String = "")
