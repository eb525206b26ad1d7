package app.dispatch2;

import com.shopify.buy3.Storefront;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.SocketException;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * One class serves two callback interfaces: the RxJava error consumer and the customer query of
 * the Storefront API. Each method runs only the body for its kind, and unlisted kinds fall to the
 * switch's default. The library callbacks that shared this class stand in
 * TaskDispatcherLibraryCopies.
 */
public final class TaskDispatcher implements Consumer<Object>, Storefront.CustomerQueryDefinition {
    // Selects which callback body runs.
    public final int kind;

    public TaskDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 18:
                {
                    Throwable e = (Throwable) obj;
                    // An UndeliverableException wrapper is unwrapped before the checks below; a wrapper
                    // without a cause throws NullPointerException there.
                    if (e instanceof UndeliverableException) {
                        e = e.getCause();
                        Intrinsics.checkNotNull(e);
                    }
                    // Network and interruption errors are ignored; programming errors go to the thread's handler.
                    if (!(e instanceof IOException) && !(e instanceof SocketException)
                            && !(e instanceof InterruptedException)) {
                        // NullPointerException, IllegalArgumentException and IllegalStateException
                        // all go to the handler; if the thread has none, they are dropped
                        // silently. Any other unexpected throwable is only logged.
                        if (!(e instanceof NullPointerException) && !(e instanceof IllegalArgumentException)) {
                            if (e instanceof IllegalStateException) {
                                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread()
                                        .getUncaughtExceptionHandler();
                                if (uncaughtExceptionHandler != null) {
                                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e);
                                }
                            } else {
                                Timber.e(e, "Undelivered RxJava exception");
                            }
                        } else {
                            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread()
                                    .getUncaughtExceptionHandler();
                            if (uncaughtExceptionHandler != null) {
                                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e);
                            }
                        }
                    }
                    return;
                }
            case 25:
                return;
            case 26:
            case 27:
                {
                    Throwable e = (Throwable) obj;
                    Timber.e(e);
                    return;
                }
            case 28:
                Timber.d("Customer record has been fetched and updated");
                return;
            default:
                {
                    Throwable e = (Throwable) obj;
                    Timber.e(e, "Could not get blog category posts");
                    return;
                }
        }
    }

    @Override
    public final void define(Storefront.CustomerQuery query) {
        switch (this.kind) {
            case 21:
                // Each kind emits a fixed field order, and the two orders differ: kind 21 adds id
                // and puts email second.
                query.id();
                query.email();
                query.firstName();
                query.lastName();
                return;
            default:
                query.firstName();
                query.lastName();
                query.email();
                return;
        }
    }

}
