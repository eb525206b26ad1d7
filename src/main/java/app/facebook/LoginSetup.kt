/*
 * Runs once the Facebook SDK finishes initializing. It first publishes any access token that is
 * already stored, then registers a login callback on the FacebookLogin's callback manager. Later
 * successful logins publish the new token, while cancels and errors are only logged.
 */
package app.facebook

import logging.Logger
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

@Suppress("DEPRECATION")
class LoginSetup(private val facebookLogin: FacebookLogin) :
    FacebookSdk.InitializeCallback {
    override fun onInitialized() {
        // Token emission is gated to API level N and above, where java.util.Optional exists; below
        // it, no token is emitted.
        if (android.os.Build.VERSION.SDK_INT.compareTo(android.os.Build.VERSION_CODES.N) >= 0) {
            facebookLogin.emitAccessToken()
        }
        LoginManager.getInstance().registerCallback(facebookLogin.callbackManager, LoginCallback(facebookLogin))
    }

    private class LoginCallback(private val facebookLogin: FacebookLogin): FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            if (android.os.Build.VERSION.SDK_INT.compareTo(android.os.Build.VERSION_CODES.N) >= 0) {
                facebookLogin.emitAccessToken()
            }
        }

        override fun onCancel() {
            Logger.log("Facebook login manager called onCancel")
        }

        override fun onError(error: FacebookException) {
            Logger.logError(error, "Facebook login manager error")
        }
    }
}
