/*
 * OkHttp interceptor that rewrites each request passing through it with client, locale, currency
 * and session headers, plus a store key query parameter, before handing it on. Values are read
 * fresh from the stored preferences and the store key provider on every call. Changes to language,
 * store location or sign-in therefore apply to the next request without rebuilding the client.
 * Identity headers such as the customer id, access token and email are added only when a stored
 * value exists.
 */
package app.headers

import app.preferences.LocalePreferences
import app.preferences.ShopifySessionStore
import app.venn.core.AppSettings
import app.di.StoreKeyProvider
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

class HeaderInterceptor(
    private val localeSharedPreferences: LocalePreferences,
    private val shopifySharedPreferences: ShopifySessionStore,
    private val vennSharedPreferences: AppSettings,
    private val storeKeyProvider: StoreKeyProvider,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Falls back to the device locale's language when no language was chosen, so a
        // language-code header is always sent.
        val selectedLanguageCode =
            localeSharedPreferences.preferences.getString("languageSelected", null)
                ?: Locale.getDefault().language
        val selectedStoreLocationCode =
            localeSharedPreferences.preferences.getString("storeLocationSelected", null)

        val original = chain.request()
        val requestBuilder = original.newBuilder()

        val customer = vennSharedPreferences.customer
        // Tags are joined with a comma and a space, so tags [vip, wholesale] become "vip,
        // wholesale". With no customer or no tags the result is an empty string, which makes the
        // customerTags header below be skipped.
        val customerTag = customer?.tags?.joinToString(", ") ?: ""

        // Starts from the request's own headers, so anything set earlier in the chain is kept. add
        // appends rather than replaces, so a name that is already present ends up with two values.
        val headers = chain
            .request()
            .headers
            .newBuilder()
            .apply {
                add("storekey", storeKeyProvider.getStoreKey())
                add("version-number", "1.0.9087")
                add("version-code", "9087")
                add("mobile-client", "android")
                // Only a bare "zh" is widened to "zh-Hans"; every other stored or locale code is
                // sent unchanged.
                val languageCode = when (selectedLanguageCode) {
                    "zh" -> "zh-Hans"
                    else -> selectedLanguageCode
                }
                add("language-code", languageCode)
                add("app-version", "1.0.9087")
                add("app-build-number", "9087")
                // Unlike the optional headers below, an unset currency is still sent, as an empty
                // value. The picker stores its choice where authToken reads it.
                add("currencyCode", vennSharedPreferences.authToken ?: "")
                // country-code is sent only once a store location has been stored.
                selectedStoreLocationCode?.let {
                    add("country-code", it)
                }
                val shopifyIp = localeSharedPreferences.getAccessToken()
                if (shopifyIp != null) {
                    add("X-International-Pricing", shopifyIp)
                }
                val customerId = shopifySharedPreferences.getSelectionKey()
                customerId?.let {
                    // addUnsafeNonAscii skips OkHttp's ASCII check on the value, so an id or tag
                    // text with non-ASCII characters does not throw here, as add would.
                    addUnsafeNonAscii("customerId", it)
                }
                val sessionKey = vennSharedPreferences.sessionId
                if (sessionKey != null) {
                    add("X-GoAffPro-Value", sessionKey)
                }
                val accessToken = shopifySharedPreferences.getAccessToken()
                if (accessToken != null) {
                    add("X-Shopify-Customer-Access-Token", accessToken)
                }
                val username = shopifySharedPreferences.getUsername()
                username?.let {
                    add("customerEmail", it)
                }
                if (customerTag.isNotBlank()) {
                    addUnsafeNonAscii("customerTags", customerTag)
                }
            }
            .build()

        // the store key is sent both as a header and as a query parameter
        val httpUrl = chain
            .request()
            .url
            .newBuilder()
            .addQueryParameter("storekey", storeKeyProvider.getStoreKey())
            .build()

        // headers() replaces the builder's whole header set and url() swaps in the URL that
        // carries the extra query parameter. The new request differs from the original only in
        // these two parts.
        val newRequest = requestBuilder
            .headers(headers)
            .url(httpUrl)
            .build()

        // proceed passes the rewritten request to the rest of the chain; its IOException reaches
        // the caller, which is why intercept declares it.
        return chain.proceed(newRequest)
    }
}
