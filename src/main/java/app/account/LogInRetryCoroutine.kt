/*
 * Fetches the customer once and reports the result to emitter through onNext. Auth0 credentials
 * fetch with a null token and every other provider passes the multipass token. Any Exception goes
 * through 3000L.delayForTicks() first and then reaches emitter.onError.
 */
package app.account

import app.crypto.delayForTicks
import app.model.Credentials
import app.model.Customer
import app.model.MultipassResponse
import app.model.SSOTokenProvider

class LogInRetryCoroutine(
    val emitter: ft.i_2<Customer>,
    val loginService: LoginService,
    val params: Credentials,
    val multipassResponse: MultipassResponse
){
     suspend fun logIn() {
         try {
             val token = if (params.provider == SSOTokenProvider.AUTH0) null else multipassResponse.multipassToken
             emitter.onNext(loginService.customerService.fetchCustomer(token = token))
         }
         catch (ex: Exception)
            { 3000L.delayForTicks()
                emitter.onError(ex)
            }
    }
}
