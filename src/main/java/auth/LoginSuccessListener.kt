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
     * Throws instead of resuming if the result is not an AuthResult or its user is null.
     */
    override fun onSuccess(taskResult: TResult) {
        val authResult = taskResult as AuthResult
        val user = authResult.user!!
        resultObserver.resume(user)
    }
}
