package app.google.signin

import app.model.Credentials
import com.dorravex.android.modules.google.GoogleSignInActivity

class SendResultContinuation(
    private val result: Result<Credentials>,
    private val activity: GoogleSignInActivity,
) {
    suspend operator fun invoke() {
        // The result is emitted while the activity is still alive; finish() follows.
        GoogleSso.loginResults.emit(result)
        activity.finish()
    }
}
