/*
 * Turns a signed-in account id into Google credentials and sends them once the activity is
 * started; invoke returns without waiting, and the send is cancelled if the activity is destroyed
 * first.
 */
package app.google.signin

import androidx.lifecycle.lifecycleScope
import app.model.Credentials
import app.model.SSOTokenProvider
import com.dorravex.android.modules.google.GoogleSignInActivity

class SignInStartContinuation(
    private val activity: GoogleSignInActivity,
    private val accountId: String,
) {
    suspend operator fun invoke() {
        val creds = Credentials(accountId, SSOTokenProvider.Google)
        activity.lifecycleScope.launchWhenStarted { SendResultContinuation(Result.success(creds), activity)() }
    }
}
