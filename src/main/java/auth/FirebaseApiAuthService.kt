package auth

import android.content.SharedPreferences
import com.google.firebase.auth.FirebaseAuth
import app.venn.core.AsyncStringSource
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import lf.c_2
import lf.e_2
import lf.f_2
import lf.k_2
import lf.l_2
import lf.x_2
import proto.sf_2
import wh.n_2
import wh.o_2
import xh.e0_2
import xh.j0_2

/**
 * Supplies the API token and caches it in shared preferences under "api_token".
 */
class FirebaseApiAuthService(
    val sharedPreferences: SharedPreferences,
    val firebaseAuth: FirebaseAuth,
) : AsyncStringSource {

    /**
     * Always fetches a fresh token and replaces the cached one, signing in first when needed.
     */
    override suspend fun refreshApiToken(): String {

        // Signs in anonymously when there is no current user yet.
        val currentUser = firebaseAuth.f ?: suspendCoroutine<n_2> { prev_cont ->
            val task: x_2 = if (firebaseAuth.f?.W() == true) {
                val j0 = firebaseAuth.f as j0_2
                j0.o = false
                l_2.e(e0_2(j0))
            } else {
                firebaseAuth.e.a(
                    sf_2(firebaseAuth.i).apply {
                        e(firebaseAuth.a)
                        d(wh.j0_2(firebaseAuth))
                    },
                )
            }
            // All three listeners resume the same continuation, so only one of them may fire;
            // resuming it twice throws IllegalStateException.
            task.e(k_2.a, LoginSuccessListener<Any?>(prev_cont))
            task.d(k_2.a, LoginFailureListener(prev_cont))
            task.a(k_2.a, LoginCancelListener(prev_cont))
        }

        return suspendCoroutine { cont ->
            val task = FirebaseAuth.getInstance(currentUser.X()).e(currentUser)
            // The token is cached before the caller resumes, so later loadFallbackString calls
            // find it.
            task.e(k_2.a, RefreshTokenSaveListener<Any?>(cont))
            task.d(k_2.a, RefreshFailureListener(cont))
            task.a(k_2.a, RefreshCancelListener(cont))
        }
    }

    /**
     * Uses the cached token unless it is empty or only whitespace; in that case it fetches and
     * caches a new one.
     */
    override suspend fun loadFallbackString(): String =
        if (sharedPreferences.getString("api_token", "")!!.isBlank()) {
            refreshApiToken()
        } else {
            sharedPreferences.getString("api_token", "")!!
        }

    /**
     * This class is inner because it writes to the outer sharedPreferences; the failure and cancel
     * listeners need nothing from the outer class.
     */
    internal inner class RefreshTokenSaveListener<TResult>(
        private val resultObserver: Continuation<String>,
    ) : f_2<TResult> {

        override fun onSuccess(o: TResult) {
            val result = o as o_2
            // A null token throws here, before anything is cached or resumed.
            sharedPreferences.edit().putString("api_token", result.a!!).apply()
            resultObserver.resume(result.a!!)
        }
    }

    internal class RefreshFailureListener(
        private val resultObserver: Continuation<String>,
    ) : e_2 {

        override fun a(e: Exception) {
            resultObserver.resumeWithException(e)
        }
    }

    internal class RefreshCancelListener(
        private val resultObserver: Continuation<String>,
    ) : c_2 {

        override fun b() {
            resultObserver.resumeWithException(CancellationException())
        }
    }
}
