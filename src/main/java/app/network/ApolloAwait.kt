package app.network

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * An Apollo 2 call as a suspending call, as the recommendation queries use it (no registry serves
 * Apollo's own coroutine support for 2.x): resumes with the response or throws the call's failure;
 * cancelling the coroutine cancels the call.
 */
suspend fun <T> ApolloCall<T>.await(): Response<T> = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : ApolloCall.Callback<T>() {
        override fun onResponse(response: Response<T>) = continuation.resume(response)

        override fun onFailure(e: ApolloException) = continuation.resumeWithException(e)
    })
}
