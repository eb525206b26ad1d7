package rx

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The single run off the main thread. Its result comes on the main thread, where the checkout
 * screens that subscribe touch their views.
 */
fun <T : Any> Single<T>.toSingle(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** The first item of an RxJava 3 stream, as an RxJava 2 single, the same way. */
fun <T : Any> Observable<T>.toSingle(): Single<T> =
    Single.fromPublisher(take(1).toFlowable(BackpressureStrategy.BUFFER)).toSingle()
