/*
 * Maps a stream of errors to delays or final failures by flat-mapping each error through
 * RetryDelayFunction, with fixed values of maxRetries 100 and delayMillis 1000.
 */
package app.retry;

import reactive.Observable;

import runtime.IntRef;
import runtime.Intrinsics;

import app.rx.function.FunctionWithException;

public final class RetryWrapper implements FunctionWithException {
    public final IntRef retryCounter;
    public final int maxRetries;
    public final int delayMillis;

    @Override
    public Object apply(Object thObservable) {
        IntRef retryCount = this.retryCounter;
        int maxRetries = this.maxRetries;
        int delayMillis = this.delayMillis;
        Observable observable = (Observable) thObservable;

        Intrinsics.checkNotNullParameter(retryCount, "$retryCount");
        Intrinsics.checkNotNullParameter(observable, "thObservable");
        return observable.flatMap(new RetryDelayFunction(retryCount, maxRetries, delayMillis));
    }

    /**
     * The IntRef is shared with every RetryDelayFunction this wrapper creates, so the count
     * carries across all errors.
     */
    public RetryWrapper(IntRef retryCount) {
        this.retryCounter = retryCount;
        maxRetries = 100;
        delayMillis = 1000;
    }
}
