package app.account

import android.app.Application
import app.callbacks.LoginResponseConsumer
import app.di.AtpSdkAddressRepository
import app.di.AuthService
import app.di.ConfigMapper
import app.di.RegistrationService
import app.facebook.FacebookAuthService
import app.login.CustomerService
import app.mapping.AdapterMapper
import app.mapping.LoginResultMapper
import account.MappingFunction
import app.model.Credentials
import app.model.MultipassLoginRequest
import app.preferences.ShopifySessionStore
import app.registration.RegistrationCallback
import app.subscription.VennEndpointClient
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the login pipelines. The steps receive this service and reach its dependencies through
 * its public properties.
 */
class LoginService @Inject constructor(
    val shopifySharedPreferences: ShopifySessionStore,
    val vennSharedPreferences: AppSettings,
    val authService: AuthService,
    val registrationService: RegistrationService,
    val shopifyCustomerService: AtpSdkAddressRepository,
    val shopifyApi: VennEndpointClient,
    val facebookAuthService: FacebookAuthService,
    val vennConfig: VennConfig,
    val customerService: CustomerService,
    val applicationCallback: Application
) {

    var inProgress: Boolean = false

    /**
     * Steps run in the order of the h(...) calls. The registration step and LoginResultMapper run
     * after the customer chain finishes.
     */
    fun coLogInWithMultipass(credentials: Credentials, email: String, scope: CoroutineScope): rt.s_2<*, *> {
        // The email comes from the parameter, not from the credentials. The provider is sent as
        // the label.
        val request = MultipassLoginRequest(credentials.token, label = credentials.provider, email, credentials.firstName, credentials.lastName)

        val response = shopifyApi.api.createMultipass(request).prepare()
        val customer = rt.f_2(response, MultipassResponseConsumer(this, 1), nt.a_2.d, nt.a_2.c)
            .h(ConfigMapper(this, 1))
            .h(MultipassLoginMapper(scope, this, credentials, email))
            .h(AccountRefresher(this, 1))
        // The registration step gets the same email and credentials as the login request.
        val registered = rt.f_2(customer, RegistrationCallback(this, email, credentials), nt.a_2.d, nt.a_2.c)
        return rt.s_2(registered, LoginResultMapper(2))
    }

    /**
     * Sends the same multipass request as coLogInWithMultipass, but runs it through a different
     * chain of steps and needs no coroutine scope.
     */
    fun logIn(description: Credentials, email: String): rt.s_2<*, *> {
        val request = MultipassLoginRequest(
            token = description.token,
            label = description.provider,
            email = email,
            firstName = description.firstName,
            lastName = description.lastName
        )

        val response = shopifyApi.api.createMultipass(request).prepare()
        val refreshed = rt.f_2(response, LoginResponseConsumer(this, 13), nt.a_2.d, nt.a_2.c)
            .h(AdapterMapper(this, 2))
            .h(TokenSaver(1, this, description))
            .h(ServiceMapper(this, 1))
        val handled = rt.f_2(refreshed, com.garvatro.android_sdk.View.e_2(this, 12), nt.a_2.d, nt.a_2.c)
        return rt.s_2(handled, MappingFunction(1))
    }

}
