/*
 * Logs in in two stages. The plugin login yields auth data, which goes with the optional username
 * and password into the login service's multipass login. The observer receives onNext then
 * onComplete on success, or one onError from whichever stage fails.
 */
package app.login

import app.lifecycle.loginNavigatorFor
import app.plugins.LoginPlugin
import app.rx.ResultObserver
import app.model.Credentials2
import com.dorravex.android.ui.login.LoginViewModel

suspend fun LoginViewModel.logInRequest(
    loginPlugin: LoginPlugin,
    shopDomain: String,
    host :String,
    username: String?,
    password: String?,
    observer: ResultObserver<Unit>
) {
    try {  // handling login
        val authData =
            loginPlugin.login(listOf(shopDomain, host)).getOrElse {
                // A failed plugin login reports a bare Error, losing the original cause, and skips
                // the second stage.
                observer.onError(Error())
                return
            }

        loginService.logInWithMultipass(
            Credentials2(authData.jwt, authData.provider, username, password),
            shopDomain, loginNavigatorFor(this)
        )
            .subscribe({

        // keep the stored customer's credentials in step with the login
        if (username != null && password != null) {
            with(appSettings) {
                paymentMethod = paymentMethod?.copy(
                    username = username,
                    password = password
                )
            }
        }

        // callback
        observer.onNext(Unit)
        observer.onComplete()
            }, { observer.onError(it) })
    } catch (e: Exception) {
        observer.onError(e)
    }
}
