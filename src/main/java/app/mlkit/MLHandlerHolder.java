/*
 * Lazily starts one HandlerThread named MLHandler and keeps a handler built on its looper.
 * MainThreadExecutor posts its runnables through that handler.
 */
package app.mlkit;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class MLHandlerHolder {
    public static final Object LOCK = new Object();
    public static MLHandlerHolder instance;

    public we.a_2 handler;

    public MLHandlerHolder(Looper looper) {
        this.handler = new we.a_2(looper);
    }

    public static MLHandlerHolder getInstance() {
        synchronized (LOCK) {
            // The check runs under LOCK, so concurrent first calls start only one thread;
            // getLooper blocks until that thread's looper is ready.
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                instance = new MLHandlerHolder(handlerThread.getLooper());
            }
            return instance;
        }
    }

    public static void runOnBackgroundThread(Callable callable) {
        lf.j_2 taskSource = new lf.j_2();
        MainThreadExecutor.INSTANCE.execute(new lf.r_2(2, callable, taskSource));
    }
}
