/*
 * Exposes password reset requests as an Observable whose subscribe logic is a
 * PasswordResetCallback given this object and the email.
 */
package account

import app.di.StorefrontClientProvider
import app.dispatch.PasswordResetCallback
import io.reactivex.Observable

class PasswordResetApi(
    val shopifyGraphClientFactory: StorefrontClientProvider
) {

    fun requestPasswordReset(email: String): Observable<Unit> {

        return Observable.create(PasswordResetCallback(this, email));
    }
}
