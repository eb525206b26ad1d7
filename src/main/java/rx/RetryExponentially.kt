package rx

import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Retries after a failure, waiting 1, 2 then 4 seconds; the fourth failure reaches the subscriber.
 * Results come on the main thread, where the checkout screens that subscribe touch their views.
 */
private const val RETRIES = 3

private fun waitOrGiveUp(error: Throwable, attempt: Int): Long =
    if (attempt < RETRIES) 1L shl attempt else throw error

fun <T : Any> Observable<T>.retryExponentially(): Observable<T> = retryWhen { errors ->
    errors.zipWith(Observable.range(0, RETRIES + 1), ::waitOrGiveUp).flatMap { Observable.timer(it, TimeUnit.SECONDS) }
}.observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.retryExponentially(): Single<T> = retryWhen { errors ->
    errors.zipWith(Flowable.range(0, RETRIES + 1), ::waitOrGiveUp).flatMap { Flowable.timer(it, TimeUnit.SECONDS) }
}.observeOn(AndroidSchedulers.mainThread())

/** An RxJava 2 stream, retried the same way as an RxJava 3 one. */
fun <T : Any> io.reactivex.Observable<T>.retryExponentially(): Observable<T> =
    Observable.fromPublisher(toFlowable(BackpressureStrategy.BUFFER)).retryExponentially()
