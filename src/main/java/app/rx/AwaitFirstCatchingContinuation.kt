/*
 * Resumes a suspended awaitFirstCatching call. It keeps the delivered result, sets the top bit of
 * label without touching its lower bits, and passes itself to JwtVerifier.runSuspend.
 */
package app.rx

import app.auth.JwtVerifier

@ku.e_2(f = "RxCoroutineExtensions.kt", l = [8], m = "awaitFirstCatching", c = "com.dorravex.domain.util.RxCoroutineExtensionsKt")
class AwaitFirstCatchingContinuation<T>(completion: iu.d_2<Any?>?) : ku.c_2(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun j(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return JwtVerifier.runSuspend(null, this)
    }
}
