package com.dorravex.android.util

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Extension function to set default values for Observable subscribe
 *
 * @param [T] observable type that will be emitted upon subscribe
 * @return [Observable]
 * by default subscription runs on the io scheduler and results are observed on the main thread
 */
fun <T> Observable<T>.subscriptionDefaults(): Observable<T> =
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * Extension function to set default values for Completable subscribe
 *
 * @return [Completable]
 * by default subscription runs on the io scheduler and results are observed on the main thread
 */
fun Completable.subscriptionDefaults(): Completable =
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.retryWithDelay(maxRetries: Int, retryDelayMillis: Int): Observable<T> {
    return Observable.defer<T> {
        // kept per subscription to the returned observable
        var errorCount: Int = 0

        // Resubscribes upstream whenever the inner observable emits, and gives up once it errors.
        doOnNext { errorCount = 0 }.retryWhen { thObservable ->
            thObservable.flatMap {
                errorCount += 1

                // With maxRetries = 3, errors 1 and 2 retry after the delay and error 3 is passed on,
                // so there are at most 3 attempts. The count resets whenever an item is emitted.
                return@flatMap if (errorCount < maxRetries) {
                    Observable.timer(retryDelayMillis.toLong(), TimeUnit.MILLISECONDS)
                } else {
                    Observable.error<Long>(it)
                }
            }
        }
    }
}
