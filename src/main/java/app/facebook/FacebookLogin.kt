/*
 * Sets up the Facebook SDK with the app id and client token, then exposes the current access token
 * as a stream that replays the latest value to new subscribers. The SDK's init callback
 * (LoginSetup) calls emitAccessToken once initialized and again after each successful login, while
 * logout resets the stream to empty. Activity results must be passed through handleActivityResult
 * so the callback manager can finish a login.
 */
package app.facebook

import android.content.Intent
import android.app.Application
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Optional

class FacebookLogin(application: Application, facebookAppId: String, facebookClientToken: String) : LoginHandler {
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    private val accessTokenSubject: BehaviorRelay<Optional<String>> = BehaviorRelay.create()

    init {
        // Seeded first so subscribers see empty before the SDK reports any token; an empty app id
        // then fails with IllegalArgumentException.
        accessTokenSubject.accept(Optional.empty())
        require(facebookAppId.isNotEmpty()) { "applicationId" }
        FacebookSdk.setApplicationId(facebookAppId)
        FacebookSdk.setClientToken(facebookClientToken)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(application, LoginSetup(this))
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun logout() {
        val accessToken = AccessToken.getCurrentAccessToken()?.token
        if (accessToken != null) {
            accessTokenSubject.accept(Optional.empty())
            LoginManager.getInstance().logOut()
        }
    }

    /**
     * Emits only a non-empty token; a null or empty token leaves the last emitted value in place.
     */
    fun emitAccessToken() {
        val accessToken = AccessToken.getCurrentAccessToken()?.token
        if (accessToken?.isNotEmpty() == true) {
            accessTokenSubject.accept(Optional.of(accessToken))
        }
    }

    override fun observeAccessToken(): Observable<Optional<String>> = accessTokenSubject.observeOn(Schedulers.io())
}
