/*
 * Turns a Base64-encoded storefront id into the last path segment of the decoded URI, returning
 * the input unchanged on failure.
 */
package com.dorravex.android.shopify

import android.net.Uri
import android.util.Base64
import java.nio.charset.Charset
import timber.log.Timber

fun decodeStorefrontId(storefrontId: String): String {
	val stringValue = try {
		String(Base64.decode(storefrontId, Base64.DEFAULT), Charset.forName("UTF-8"))
	} catch (e: IllegalArgumentException) {
		Timber.e(e, "Failed to decode storefront id: $storefrontId")
		return storefrontId
	}
	val uri = Uri.parse(stringValue)
	// For example, a decoded path of /a/42 gives 42, and a path with no segments logs and falls
	// back.
	return uri.pathSegments.lastOrNull() ?: run {
		Timber.e("Failed to parse storefront id: $stringValue")
		storefrontId
	}
}
