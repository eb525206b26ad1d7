/*
 * Wraps a ResultCallback so results reach the delegate only while it is not cancelled and not
 * null; otherwise, errors and successes are logged instead of delivered.
 */
package app.callback3;

import logging.CallbackLogger;

public final class GuardedCallback<T> extends ResultCallback<T> {
    public final ResultCallback<T> delegate;
    /**
     * Starts false; once it is set true, both callbacks log rather than forward.
     */
    public boolean cancelled;

    public GuardedCallback(final ResultCallback<T> delegate) {
        this.delegate = delegate;
        this.cancelled = false;
    }

    @Override
    public void onError(final ResultError error) {
        if (!cancelled && delegate != null) {
            delegate.onError(error);
        } else {
            CallbackLogger.logError(error);
        }
    }

    @Override
    public void onSuccess(T result) {
        if (!cancelled && delegate != null) {
            delegate.onSuccess(result);
        } else {
            CallbackLogger.log("Operation was a success but callback is null or was cancelled");
        }
    }
}
