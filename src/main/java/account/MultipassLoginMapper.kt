package account

import app.date.GraphResult
import app.json.FieldReader
import app.rx.Emitter

internal class MultipassLoginMapper(private val emitter: Emitter<String>) : Function1<GraphResult, Unit> {
    override fun invoke(result: GraphResult) {
        if (result is GraphResult.Success) {
            val accessToken =
                (result.response.data as FieldReader).lookup("customerAccessTokenCreateWithMultipass")?.let { it as FieldReader }?.lookup("customerAccessToken")?.let { it as FieldReader }?.lookup("accessToken")?.let { it as String }
            if (accessToken != null) {
                emitter.onNext(accessToken)
                return
            }
            emitter.onError(RuntimeException("Customer access token was null"))
            return
        }
        if (result is GraphResult.Failure) {
            emitter.onError(RuntimeException("Log in Graph call result was a failure: ${result.error.message}"))
        }
    }
}
