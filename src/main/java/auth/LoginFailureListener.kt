package auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import lf.e_2
import wh.n_2

internal class LoginFailureListener(
    private val resultObserver: Continuation<n_2>,
) : e_2 {

    /**
     * The suspended caller then throws this same exception.
     */
    override fun a(e: Exception) {
        resultObserver.resumeWithException(e)
    }
}
