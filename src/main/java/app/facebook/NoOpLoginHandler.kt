/*
 * Inert LoginHandler: ignores activity results and logout, and its stream emits a single empty
 * token and then completes.
 */
package app.facebook

import android.content.Intent
import io.reactivex.Observable
import java.util.Optional

class NoOpLoginHandler : LoginHandler {
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun logout() {
    }

    override fun observeAccessToken(): Observable<Optional<String>> {
        return Observable.just(Optional.empty())
    }
}
