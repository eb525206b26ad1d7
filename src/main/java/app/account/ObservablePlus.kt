package app.account

import app.rx.applySchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

object ObservablePlus {
    /** Runs [observable] off the main thread and hands its items, or its error, to the main thread. */
    fun <T : Any> subscribeObs(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        observable.applySchedulers().subscribe(onNext, onError)
}
