package auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import lf.c_2
import wh.n_2
import java.util.concurrent.CancellationException

internal class LoginCancelListener(
    private val resultObserver: Continuation<n_2>,
) : c_2 {

    /**
     * The suspended caller throws a new CancellationException, because there is no cause to pass
     * on.
     */
    override fun b() {
        resultObserver.resumeWithException(CancellationException())
    }
}
