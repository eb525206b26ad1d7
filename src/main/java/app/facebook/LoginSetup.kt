package app.facebook

import app.logging.Logger

@Suppress("DEPRECATION")
class LoginSetup(private val facebookLogin: FacebookLogin) :
    v9.a0_2.a_2 {
    override fun a() {
        // On API 24 and above, the current token is pushed to observers as soon as setup runs.
        if (android.os.Build.VERSION.SDK_INT.compareTo(android.os.Build.VERSION_CODES.N) >= 0) {
            facebookLogin.emitAccessToken()
        }
        val loginManager = va.y_2.j.a()
        val callbackManager = facebookLogin.callbackManager
        val loginCallback = LoginCallback(facebookLogin)
        if (callbackManager !is la.d_2) {
            throw v9.s_2("Unexpected CallbackManager, please use the provided Factory.")
        }
        val requestCode = la.d_2.c_2.Login.a()
        val callbackWrapper = va.x_2(loginManager, loginCallback)
        // Registering under the login request code lets handleActivityResult route login results
        // to LoginCallback.
        callbackManager.a.put(requestCode, callbackWrapper)
    }

    private class LoginCallback(private val facebookLogin: FacebookLogin): v9.p_2<va.a0_2> {
        /**
         * A successful login re-emits the token; below API 24 nothing is emitted from here.
         */
        override fun a(result: va.a0_2) {
            if (android.os.Build.VERSION.SDK_INT.compareTo(android.os.Build.VERSION_CODES.N) >= 0) {
                facebookLogin.emitAccessToken()
            }
        }

        override fun onCancel() {
            Logger.log("Facebook login manager called onCancel")
        }

        override fun b(error: v9.s_2) {
            Logger.logError(error, "Facebook login manager error")
        }
    }
}
