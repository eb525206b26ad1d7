package app.facebook

import android.content.Intent
import com.dorravex.android.application.MainApplication
import ft.h_2
import java.util.Optional

class FacebookLogin(application: MainApplication, facebookAppId: String, facebookClientToken: String) : LoginHandler {
    val callbackManager: la.d_2 = la.d_2()
    private val accessTokenSubject: dk.b<Optional<String>> = dk.b()

    init {
        // Seeds the stream with no token before any setup or login.
        accessTokenSubject.accept(Optional.empty())
        la.e0_2.b(facebookAppId, "applicationId")
        v9.a0_2.d = facebookAppId
        v9.a0_2.f = facebookClientToken
        // App id and client token are assigned before this call, which receives LoginSetup.
        v9.a0_2.l(application, LoginSetup(this))
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.a(requestCode, resultCode, data)
    }

    override fun logout() {
        val accessToken = v9.a_2.c_2.b()?.e
        // With no current token, logout emits nothing and leaves the stream as it was.
        if (accessToken != null) {
            accessTokenSubject.accept(Optional.empty())
            va.y_2.j.a().e()
        }
    }

    fun emitAccessToken() {
        val accessToken = v9.a_2.c_2.b()?.e
        // A null or empty token is never emitted, so observers keep the previous value.
        if (accessToken?.isNotEmpty() == true) {
            accessTokenSubject.accept(Optional.of(accessToken))
        }
    }

    override fun observeAccessToken(): h_2<Optional<String>> = accessTokenSubject.l(bu.a_2.b)
}
