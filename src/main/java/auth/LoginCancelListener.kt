/*
 * Ends a suspended anonymous sign-in when its task is cancelled, so the awaiting caller throws a
 * CancellationException instead of never resuming.
 */
package auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import com.google.android.gms.tasks.OnCanceledListener
import com.google.firebase.auth.FirebaseUser
import java.util.concurrent.CancellationException

internal class LoginCancelListener(
    private val resultObserver: Continuation<FirebaseUser>,
) : OnCanceledListener {

    override fun onCanceled() {
        resultObserver.resumeWithException(CancellationException())
    }
}
