/*
 * Supplies an API token string from Firebase Authentication by turning the callback-based Task API
 * into suspend functions. loadPrimaryString makes sure a user exists, signing in anonymously if
 * needed, and then asks that user for an ID token. Each step suspends in suspendCoroutine until
 * one of three listeners resumes it; the listeners handle success, failure and cancellation and
 * run on the main-thread executor. A successful token is also saved to SharedPreferences under
 * "api_token". loadFallbackString returns that saved value first and calls loadPrimaryString only
 * when it is blank.
 */
package auth

import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import app.venn.core.AsyncStringSource
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FirebaseApiAuthService(
    val sharedPreferences: SharedPreferences,
    val firebaseAuth: FirebaseAuth,
) : AsyncStringSource {

    override suspend fun loadPrimaryString(): String {

        // Signs in anonymously when there is no current user yet.
        val currentUser = firebaseAuth.currentUser ?: suspendCoroutine<FirebaseUser> { prev_cont ->
            val task: Task<AuthResult> = firebaseAuth.signInAnonymously()
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, LoginSuccessListener<AuthResult>(prev_cont))
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, LoginFailureListener(prev_cont))
            task.addOnCanceledListener(TaskExecutors.MAIN_THREAD, LoginCancelListener(prev_cont))
        }

        return suspendCoroutine { cont ->
            val task = currentUser.getIdToken(false)
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, RefreshTokenSaveListener<GetTokenResult>(cont))
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, RefreshFailureListener(cont))
            task.addOnCanceledListener(TaskExecutors.MAIN_THREAD, RefreshCancelListener(cont))
        }
    }

    /**
     * A missing key reads as the empty default, so it also takes the primary path; a saved token
     * is returned with no Firebase call.
     */
    override suspend fun loadFallbackString(): String =
        if (sharedPreferences.getString("api_token", "")!!.isBlank()) {
            loadPrimaryString()
        } else {
            sharedPreferences.getString("api_token", "")!!
        }

    /**
     * This listener is inner, unlike the failure and cancel listeners, because it writes to the
     * outer service's sharedPreferences.
     */
    internal inner class RefreshTokenSaveListener<TResult>(
        private val resultObserver: Continuation<String>,
    ) : OnSuccessListener<TResult> {

        override fun onSuccess(taskResult: TResult) {
            val result = taskResult as GetTokenResult
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so the token is readable before the caller resumes.
            sharedPreferences.edit().putString("api_token", result.token!!).apply()
            resultObserver.resume(result.token!!)
        }
    }

    internal class RefreshFailureListener(
        private val resultObserver: Continuation<String>,
    ) : OnFailureListener {

        override fun onFailure(e: Exception) {
            resultObserver.resumeWithException(e)
        }
    }

    internal class RefreshCancelListener(
        private val resultObserver: Continuation<String>,
    ) : OnCanceledListener {

        override fun onCanceled() {
            resultObserver.resumeWithException(CancellationException())
        }
    }
}
