/*
 * Process-wide context object whose instance is read under LOCK. getComponent checks that this
 * object is still the current instance and then asks componentRegistry for a class.
 * getApplicationContext is that same lookup for Context.
 */
package app.mlkit;

import android.content.Context;

public final class MlKitContext {
    public static MlKitContext instance;
    public static final Object LOCK = new Object();

    public yh.j_2 componentRegistry;

    public static MlKitContext getInstance() {
        MlKitContext mlKitContext;
        synchronized (LOCK) {
            ce.o_2.k(instance != null, "MlKitContext has not been initialized");
            mlKitContext = instance;
            ce.o_2.h(mlKitContext);
        }
        return mlKitContext;
    }

    public final Context getApplicationContext() {
        return (Context) getComponent(Context.class);
    }

    public final <T> T getComponent(Class<T> cls) {
        ce.o_2.k(instance == this, "MlKitContext has been deleted");
        ce.o_2.h(this.componentRegistry);
        // The cast to T is unchecked, so a wrong type surfaces as ClassCastException where the
        // caller uses the result.
        return (T) this.componentRegistry.a(cls);
    }
}
