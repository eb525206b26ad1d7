/*
 * Logs a customer in against Shopify and persists the session. An access token is fetched with the
 * credentials, the credentials and token are saved, and only then is the customer id fetched,
 * since that request depends on the stored token.
 */
package com.dorravex.android.ui.account

import com.dorravex.android.data.ShopifySharedPreferences
import com.dorravex.android.shopify.ShopifyCustomerService
import com.dorravex.android.shopify.ShopifyLoginService
import io.reactivex.Observable
import javax.inject.Inject

class LoginService @Inject constructor(
    private val shopifySharedPreferences: ShopifySharedPreferences,
    private val shopifyLoginService: ShopifyLoginService,
    private val shopifyCustomerService: ShopifyCustomerService
) {
    fun logIn(email: String, password: String): Observable<Unit> {
        // Storing happens inside the chain, so nothing is saved until the returned Observable is
        // subscribed.
        return shopifyLoginService.fetchAccessToken(email, password)
            .doOnNext { accessToken ->
                shopifySharedPreferences.setUsername(email)
                // If the later customer id fetch fails, these credentials and the token remain
                // stored.
                shopifySharedPreferences.setPassword(password)
                shopifySharedPreferences.setCustomerShopifyAccessToken(accessToken)
            }
            .flatMap { shopifyCustomerService.fetchCustomerId() }
            .doOnNext { customerId ->
                shopifySharedPreferences.setCustomerId(customerId)
            }
            .map { Unit }
    }
}
