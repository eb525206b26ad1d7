/*
 * Builds one HandlerScheduler on the main Looper when the class initialises and gives that same
 * instance to every caller of getMainScheduler.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import ft.m;

import java.util.concurrent.Callable;

import xt.c_2;

// Provides the scheduler that runs work on the Android main thread.
public final class Schedulers {

    /**
     * Set during class initialisation, so a failure in createMainScheduler makes loading
     * Schedulers itself fail.
     */
    public static final m mainScheduler = createMainScheduler();

    private static m createMainScheduler() {
        // Reading MainSchedulerHolder.instance inside call loads the holder class, so its Handler
        // is created during this call.
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                return Schedulers.MainSchedulerHolder.instance;
            }
        };
        m mainScheduler;
        try {
            mainScheduler = (m) callable.call();
            // A null result becomes a NullPointerException, which the catch below handles like any
            // other failure.
            if (mainScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            // Any Throwable from the callable, the null check included, is passed to c_2.a, and
            // whatever that returns is thrown.
            throw c_2.a(e);
        }
        return mainScheduler;
    }

    public static m getMainScheduler() {
        // Each call returns the same instance, so all callers share one main-thread Handler.
        m scheduler = mainScheduler;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            return scheduler;
        }
    }

    /**
     * The Handler is built on Looper.getMainLooper(), so posts from any thread run on the main
     * thread.
     */
    public static final class MainSchedulerHolder {

        public static final HandlerScheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
