package auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import lf.f_2
import wh.c_2
import wh.n_2

internal class LoginSuccessListener<TResult>(
    private val resultObserver: Continuation<n_2>,
) : f_2<TResult> {

    /**
     * Throws instead of resuming if the result is not a c_2 or its A() is null.
     */
    override fun onSuccess(o: TResult) {
        val authResult = o as c_2
        val user = authResult.A()!!
        resultObserver.resume(user)
    }
}
