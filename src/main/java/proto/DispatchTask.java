/*
 * Runnable that, when run, calls dispatchHandler.execute with the stored callback and the current
 * result of its owner.
 */
package proto;

import callback.ResultCallback;

public final class DispatchTask implements Runnable {
    public final DispatchHandler dispatchHandler;
    public final ResultCallback resultCallback;
    public final DispatchOwner dispatchOwner;

    @Override
    public final void run() {
        // The owner's result is read when the task runs, not when it is built, so the task sees
        // whatever the field holds at execution time.
        this.dispatchHandler.execute(this.resultCallback, this.dispatchOwner.result);
    }

    public DispatchTask(DispatchOwner dispatchOwner, DispatchHandler dispatchHandler, ResultCallback resultCallback) {
        this.dispatchOwner = dispatchOwner;
        this.dispatchHandler = dispatchHandler;
        this.resultCallback = resultCallback;
    }
}
