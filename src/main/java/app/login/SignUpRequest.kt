/*
 * Sends the name, shop domain, host and phone number to the plugin's login. It completes the
 * observer on success or reports a bare Error on failure.
 */
package app.login

import app.plugins.LoginPlugin
import app.rx.ResultObserver
import com.dorravex.android.ui.login.LoginViewModel

suspend fun LoginViewModel.signUpRequest(
    loginPlugin: LoginPlugin,
    fullName: String,
    shopDomain: String,
    host :String,
    phoneNumber: String,
    observer: ResultObserver<Unit>
) {
    loginPlugin.login(listOf(fullName, shopDomain, host, phoneNumber))
        .onSuccess {
            observer.onNext(Unit)
            observer.onComplete()
        }.onFailure { observer.onError(Error()) }
}
