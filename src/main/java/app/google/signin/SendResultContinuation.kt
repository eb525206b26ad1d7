/*
 * Reports a sign-in result to the waiting GoogleSso.login, then closes the sign-in activity; the
 * result is emitted before finish is called.
 */
package app.google.signin

import app.model.Credentials
import com.dorravex.android.modules.google.GoogleSignInActivity

class SendResultContinuation(
    private val result: Result<Credentials>,
    private val activity: GoogleSignInActivity,
) {
    suspend operator fun invoke() {
        GoogleSso.loginResults.emit(result)
        activity.finish()
    }

    companion object {
        /** For the Java failure listener, which cannot build a kotlin.Result itself. */
        @JvmStatic
        fun failure(exception: Exception, activity: GoogleSignInActivity) =
            SendResultContinuation(Result.failure(exception), activity)
    }
}
