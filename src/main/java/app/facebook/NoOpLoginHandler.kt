package app.facebook

import android.content.Intent
import ft.h_2
import java.util.Optional

class NoOpLoginHandler : LoginHandler {
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun logout() {
    }

    override fun observeAccessToken(): h_2<Optional<String>> {
        // Observers only ever receive Optional.empty(), never a token.
        return rt.d_2<Optional<String>> { Optional.empty() }
    }
}
