/*
 * Returns a per-install id kept in private shared preferences, creating it as a random UUID the
 * first time it is asked for. A static descriptor declares the class with dependencies on
 * MlKitContext and Context.
 */
package app.mlkit;

import android.content.Context;

import java.util.UUID;

public final class InstanceIdProvider {
    public static final yh.a_2<?> COMPONENT_DESCRIPTOR;
    public final Context context;

    static {
        yh.a_2.a_3 builder = yh.a_2.a(InstanceIdProvider.class);
        builder.a(yh.l_2.a(MlKitContext.class));
        builder.a(yh.l_2.a(Context.class));
        builder.f = ab.b.c;
        COMPONENT_DESCRIPTOR = builder.b();
    }

    public InstanceIdProvider(Context context) {
        this.context = context;
    }

    public final synchronized String getOrCreateInstanceId() {
        // synchronized stops two calls on the same instance from both creating an id.
        String string = this.context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String string2 = UUID.randomUUID().toString();
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // a later call reads back this same id.
        this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", string2).apply();
        return string2;
    }
}
