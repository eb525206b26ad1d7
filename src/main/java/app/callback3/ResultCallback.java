/*
 * Base type that receives either a typed result or a ResultError.
 */
package app.callback3;

public abstract class ResultCallback<T> {
    public abstract void onError(final ResultError error);

    public abstract void onSuccess(final T result);
}
