/*
 * Provides Google sign-in as a login plugin: login opens the sign-in activity and suspends until a
 * result arrives on the shared loginResults flow, which SendResultContinuation fills. appContext
 * and clientId live in the companion and must be set beforehand; the plugin counts as enabled only
 * with a non-empty client id.
 */
package app.google.signin

import android.app.Application
import android.content.Intent
import androidx.core.os.bundleOf
import app.model.Credentials
import app.plugins.LoginPlugin
import com.dorravex.android.modules.google.GoogleSignInActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class GoogleSso : LoginPlugin {
    override val priority = 3

    override val isEnabled: Boolean
        get() = clientId.isNotEmpty()

    override suspend fun login(providedValues: List<String>): Result<Credentials> {
        return coroutineScope { LoginIntentContinuation().invoke() }
    }

    // Opens the sign-in screen and waits for the first result it reports back.
    private class LoginIntentContinuation {
        suspend operator fun invoke(): Result<Credentials> {
            appContext?.let {
                val op = GoogleSignInActivity.Operation.Login
                val intent = Intent(it, GoogleSignInActivity::class.java)
                intent.putExtras(bundleOf("operation" to op))
                // Needed because the activity is started from the application context rather than
                // from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
            return loginResults.first()
        }
    }

    companion object {
        val instance = GoogleSso()

        var appContext: Application? = null

        var clientId = ""

        /**
         * There is no replay, so a result emitted while nobody is waiting in login is dropped.
         */
        val loginResults = MutableSharedFlow<Result<Credentials>>(extraBufferCapacity = 1)
    }
}
