/*
 * Adapts an ApiCallback to a ResultCallback. A successful response has its body passed through the
 * extractor and delivered to onSuccess. An unsuccessful response or a thrown failure is wrapped in
 * a RequestError and sent to onError. When callback is null, every outcome is dropped.
 */
package app.callback3;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResponse;

import errors.RequestError;

public final class RetrofitCallback<E, F> implements ApiCallback<E> {
    public final ResultCallback<F> callback;
    public final Extractor2<E, F> extractor;

    public RetrofitCallback(final ResultCallback<F> callback) {
        this(callback, identityExtractor);
    }

    /**
     * Shared by every instance built with the one-argument constructor; it returns the body
     * unchanged.
     */
    public static final IdentityExtractor identityExtractor = new IdentityExtractor<>();

    @Override
    public void onFailure(final ApiCall<E> call, final Throwable t) {
        if (callback != null) {
            callback.onError(new RequestError(t));
        }
    }

    @Override
    public void onResponse(final ApiCall<E> call,
                           final ApiResponse<E> response) {
        if (callback != null) {
            // Unsuccessful responses still reach onError, with the RequestError built from the
            // response rather than from a Throwable.
            if (response.isSuccessful()) {
                callback.onSuccess(extractor.extract(response.body));
            } else {
                callback.onError(new RequestError(response));
            }
        }
    }

    public static final class IdentityExtractor<E> implements Extractor2<E, E> {
        @Override
        public E extract(final E e) {
            return e;
        }
    }

    public interface Extractor2<E, F> {
        F extract(E e);
    }

    public RetrofitCallback(final ResultCallback<F> callback,
                            final Extractor2<E, F> extractor) {
        this.callback = callback;
        this.extractor = extractor;
    }
}
