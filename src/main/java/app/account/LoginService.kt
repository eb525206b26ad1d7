package app.account

import account.GraphClientWrapper
import account.MultipassLogInAction
import android.app.Application
import app.facebook.LoginHandler
import app.login.CustomerService
import app.model.Credentials
import app.model.Customer
import app.model.MultipassLoginRequest
import app.model.MultipassResponse
import app.model.SSOTokenProvider
import app.preferences.ShopifySessionStore
import app.subscription.VennEndpointClient
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.rxObservable

/**
 * Builds the login pipelines. The steps receive this service and reach its dependencies through
 * its public properties.
 */
class LoginService @Inject constructor(
    val shopifySharedPreferences: ShopifySessionStore,
    val vennSharedPreferences: AppSettings,
    val registrationService: GraphClientWrapper,
    val shopifyApi: VennEndpointClient,
    val facebookAuthService: LoginHandler,
    val vennConfig: VennConfig,
    val customerService: CustomerService,
    val applicationCallback: Application
) {

    var inProgress: Boolean = false

    /**
     * Steps run in the order of the calls below. The registration step and the final mapping run
     * after the customer chain finishes.
     */
    fun coLogInWithMultipass(credentials: Credentials, email: String?, scope: CoroutineScope): Observable<Unit> {
        // The email comes from the parameter, not from the credentials. The provider is sent as
        // the label.
        val request = MultipassLoginRequest(credentials.token, credentials.provider, email, credentials.firstName, credentials.lastName)

        val response = shopifyApi.api.createMultipass(request).toObservable()
        val customer = response.doOnNext { saveUsername(it) }
            .flatMap { exchangeToken(it) }
            .flatMap { multipass ->
                // The customer is fetched on the scope's dispatcher (an Rx source holds no Job) and
                // tried up to three more times; a last failure is handed to checkAccount as a
                // failed result.
                rxObservable(scope.coroutineContext.minusKey(Job)) { send(fetchCustomer(credentials, multipass)) }
                    .retry(3)
                    .map { Result.success(it) }
                    .onErrorReturn {
                        inProgress = true
                        Result.failure<Customer>(it)
                    }
                    .map { checkAccount(it) }
            }
        return customer.map { }
    }

    /**
     * Sends the same multipass request as coLogInWithMultipass, but fetches the customer through
     * the Rx client and needs no coroutine scope.
     */
    fun logIn(description: Credentials, email: String?): Observable<Unit> {
        val request = MultipassLoginRequest(
            token = description.token,
            provider = description.provider,
            email = email,
            firstName = description.firstName,
            lastName = description.lastName
        )

        val response = shopifyApi.api.createMultipass(request).toObservable()
        val refreshed = response.doOnNext { saveUsername(it) }
            .flatMap { exchangeToken(it) }
            .flatMap { multipass -> customerService.fetchCustomer(customerToken(description, multipass)) }
        return refreshed.map { }
    }

    /**
     * Each Facebook access token that the login handler observes is logged in through multipass
     * as a Facebook credential; an empty one logs in nothing.
     */
    fun logInWithFacebook(): Observable<Unit> =
        facebookAuthService.observeAccessToken().flatMap { token ->
            if (token.isPresent) logIn(Credentials(token.get(), SSOTokenProvider.Facebook), null) else Observable.empty()
        }

    /** Only the email from the response is stored here. */
    private fun saveUsername(response: MultipassResponse) {
        shopifySharedPreferences.preferences.edit().putString("username", response.email).apply()
    }

    /**
     * The multipass token goes to the Storefront exchange, the access token it gives is stored,
     * and the original response is handed on.
     */
    private fun exchangeToken(response: MultipassResponse): Observable<MultipassResponse> =
        Observable.create(MultipassLogInAction(registrationService, response.multipassToken))
            .doOnNext { shopifySharedPreferences.preferences.edit().putString("customerShopifyAccessToken", it).apply() }
            .map { response }

    // Auth0 logins fetch the customer with an empty token. Every other provider passes the
    // multipass token.
    private fun customerToken(credentials: Credentials, response: MultipassResponse): String =
        if (credentials.provider == SSOTokenProvider.AUTH0) "" else response.multipassToken

    private suspend fun fetchCustomer(credentials: Credentials, response: MultipassResponse): Customer =
        customerService.fetchCustomerCoroutine(customerToken(credentials, response))

    /**
     * When the config requires an account, enables profile v2 or has a "profile" screen, a failed
     * result throws IllegalStateException. Otherwise failures pass.
     */
    private fun checkAccount(result: Result<Customer>) {
        val config = vennConfig.info
        if (config.accountRequired || config.profileV2 || config.screenConfigurations.containsKey("profile")) {
            if (result.isFailure) throw IllegalStateException()
        }
    }
}
