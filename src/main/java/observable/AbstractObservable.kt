package observable

import ft.h_2
import ft.l_2
import app.rx.function.d_2

abstract class AbstractObservable<T : Any> : h_2<T>(), l_2<T>, d_2<T> {
    /**
     * Must return a current value, because every new observer gets it straight after subscribing.
     */
    abstract fun value(): T
    abstract fun onNextSubscr(observer: l_2<in T>)

    // Registers the observer, then hands it the current value right away.
    override fun q(observer: l_2<in T>) {
        onNextSubscr(observer)
        observer.onNext(value())
    }
}
