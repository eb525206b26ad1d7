package app.core;

import functions.ErrorCallback;

import jvmsupport.Lambda;

/**
 * Stateless; each invoke call builds and returns a fresh object, and nothing is cached here.
 */
public final class GsonProvider extends Lambda implements ErrorCallback {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new com.google.gson.d_2().a();
    }
}
