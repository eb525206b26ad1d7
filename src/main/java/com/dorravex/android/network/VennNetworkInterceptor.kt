/*
 * Adds client, locale, currency and customer headers to each outgoing request, then passes the
 * copy down the OkHttp chain. Language and country come from saved locale preferences, falling
 * back to the device's default locale, and customer headers from stored Shopify preferences.
 */
package com.dorravex.android.network

import com.dorravex.android.data.LocaleSharedPreferences
import com.dorravex.android.data.ShopifySharedPreferences
import com.dorravex.android.data.VennSharedPreferences
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

/**
 * Interceptor to add headers to the requests for the Venn API.
 */
class VennNetworkInterceptor @Inject constructor(
	private val localeSharedPreferences: LocaleSharedPreferences,
	private val shopifySharedPreferences: ShopifySharedPreferences,
	private val vennSharedPreferences: VennSharedPreferences
) : Interceptor {
	
	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		
		// With nothing saved on a device set to French (France), this gives "fr" and the next line
		// "FR".
		val currentLanguageCodeSelected = localeSharedPreferences.languageSelected ?: Locale.getDefault().language
		val currentCountrySelected = localeSharedPreferences.storeLocationSelected ?: Locale.getDefault().country
		
		// addHeader appends rather than replaces, and an unset currency is sent as an empty value.
		val request = chain.request().newBuilder()
			.addHeader("version-number", "1.0.1097")
			.addHeader("version-code", 1097.toString())
			.addHeader("mobile-client", "android")
			.addHeader("language-code", currentLanguageCodeSelected)
			.addHeader("country-code", currentCountrySelected)
			.addHeader("app-version", "1.0.1097")
			.addHeader("app-build-number", 1097.toString())
			.addHeader("currencyCode", vennSharedPreferences.currencyCodeSelected ?: "")
		
		with (shopifySharedPreferences) {
			// The customer headers are added only when a value is stored, so signed-out requests
			// omit them.
			if (!customerId.isNullOrEmpty()) {
				request.addHeader("customerId", customerId)
			}
			
			if (!username.isNullOrEmpty()) {
				request.addHeader("customerEmail", username)
			}
		}
		
		// Log out the network request
		Timber.i("Sending HTTP request - ${chain.request().url}")
		
		// The log above shows the original request's URL, but this built copy with the headers is
		// what gets sent.
		return chain.proceed(request.build())
	}
}
