/*
 * Passes the exception from a failed sign-in task to the waiting continuation, so the suspended
 * caller throws that same exception.
 */
package auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseUser

internal class LoginFailureListener(
    private val resultObserver: Continuation<FirebaseUser>,
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        resultObserver.resumeWithException(e)
    }
}
