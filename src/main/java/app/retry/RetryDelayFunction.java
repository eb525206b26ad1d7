/*
 * Decides for each error whether to retry after a delay or give up. While the shared counter stays
 * below maxRetries, it returns a timer that fires after delayMillis on the computation scheduler.
 * After that, it returns an observable that re-emits the error.
 */
package app.retry;

import java.util.concurrent.TimeUnit;

import observables.ObservableTimer;

import reactive.Observable;
import reactive.Scheduler;

import runtime.IntRef;
import runtime.Intrinsics;

import app.rx.function.FunctionWithException;

import schedulers.DefaultSchedulers;

public final class RetryDelayFunction implements FunctionWithException {
    public final IntRef retryCounter;
    public final int maxRetries, delayMillis;

    @Override
    public Object apply(Object throwable) {
        IntRef retryCount = this.retryCounter;
        int maxRetries = this.maxRetries;
        int delayMillis = this.delayMillis;
        Throwable error = (Throwable) throwable;

        Intrinsics.checkNotNullParameter(retryCount, "$retryCount");
        Intrinsics.checkNotNullParameter(error, "throwable");
        // The pre-increment counts this error before comparing: with a counter starting at 0 and
        // maxRetries 100, errors 1 to 99 get a delay and the 100th is passed on.
        if (++retryCount.element < maxRetries) {
            long millis = delayMillis;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            Scheduler computation = DefaultSchedulers.computation;
            if (timeUnit == null) {
                throw new NullPointerException("unit is null");
            }
            if (computation == null) {
                throw new NullPointerException("scheduler is null");
            }
            return new ObservableTimer(Math.max(millis, 0L), timeUnit, computation);
        }
        return Observable.error(error);
    }

    public RetryDelayFunction(IntRef retryCount, int maxRetries, int delayMillis) {
        this.retryCounter = retryCount;
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }
}
