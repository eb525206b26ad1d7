/*
 * Login provider contract: forwards activity results, logs out and streams an optional access
 * token.
 */
package app.facebook

import android.content.Intent
import io.reactivex.Observable
import java.util.Optional

interface LoginHandler {

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun logout()

    fun observeAccessToken(): Observable<Optional<String>>
}
