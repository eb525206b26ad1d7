package com.dorravex.android.ui.login

import account.AuthDependencies
import account.CustomerCreateMapper
import account.CustomerIdQuery
import account.CustomerLogInAction
import account.CustomerSignUpAction
import account.PasswordResetApi
import androidx.lifecycle.ViewModel
import app.account.LoginService
import app.login.CustomerService
import app.modules.LoyaltyService
import app.venn.core.AppSettings
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import io.reactivex.Observable

/**
 * The login screen's work: log in with email and password, sign up, reset the password, and the
 * social log in through [loginService].
 */
class LoginViewModel(
    private val authDependencies: AuthDependencies,
    private val passwordResetApi: PasswordResetApi,
    val loyaltyService: LoyaltyService,
    val appSettings: AppSettings,
    val dispatcherProvider: ReactiveSources,
    val loginService: LoginService,
    val customerService: CustomerService,
    private val vennConfig: VennConfig,
) : ViewModel() {

    /**
     * The Storefront gives the customer access token for the email and password; the token, the
     * credentials and the customer's id are stored. The customer record is fetched only when the
     * config requires an account or uses profile v2.
     */
    fun logIn(email: String, password: String): Observable<Unit> {
        val preferences = authDependencies.shopifySharedPreferences.preferences
        return Observable.create(CustomerLogInAction(authDependencies, email, password))
            .doOnNext { token ->
                preferences.edit().putString("username", email).putString("password", password)
                    .putString("customerShopifyAccessToken", token).apply()
            }
            .flatMap { token -> Observable.create(CustomerIdQuery(authDependencies, token)) }
            .doOnNext { id -> preferences.edit().putString("customerId", id).apply() }
            .flatMap {
                if (vennConfig.info.accountRequired || vennConfig.info.profileV2) {
                    customerService.fetchCustomer("").retry(3).map { }
                } else {
                    Observable.just(Unit)
                }
            }
    }

    /** Creates the customer on the Storefront and saves it on the platform. */
    fun signUp(email: String, password: String, firstName: String, lastName: String): Observable<Unit> =
        Observable.create(CustomerSignUpAction(authDependencies, email, password, firstName, lastName))
            .flatMap(CustomerCreateMapper(authDependencies, email, firstName, lastName))

    fun resetPassword(email: String): Observable<Unit> = passwordResetApi.requestPasswordReset(email)
}
