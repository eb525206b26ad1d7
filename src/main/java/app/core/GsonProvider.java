/*
 * Zero-argument function object whose invoke builds a new default Gson instance on every call.
 */
package app.core;

import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda implements Function0 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        // Arity 0 tells the Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new GsonBuilder().create();
    }
}
