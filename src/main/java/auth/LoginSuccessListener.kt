package auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser

internal class LoginSuccessListener<TResult>(
    private val resultObserver: Continuation<FirebaseUser>,
) : OnSuccessListener<TResult> {

    /**
     * Throws instead of resuming if the result is not a c_2 or its A() is null.
     */
    override fun onSuccess(o: TResult) {
        val authResult = o as AuthResult
        val user = authResult.user!!
        resultObserver.resume(user)
    }
}
