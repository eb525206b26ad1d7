package account

import app.di.StorefrontClientProvider
import app.dispatch.PasswordResetCallback
import app.rx.operators.SourceAdapter
import app.rx.source.CreateSource

class PasswordResetApi(
    val shopifyGraphClientFactory: StorefrontClientProvider
) {

    /**
     * Each call builds a new source carrying the given email to PasswordResetCallback.
     */
    fun requestPasswordReset(email: String): SourceAdapter<Unit> {

        return SourceAdapter(CreateSource(PasswordResetCallback(6, this, email)));
    }
}
