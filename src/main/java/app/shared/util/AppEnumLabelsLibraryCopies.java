/*
 * Static helpers and two interface implementations sit side by side and share no state. The
 * helpers compare a long against a Threshold, mix a float into a hash, join three strings, run a
 * composer update and commit, reject a zero int, and add four strings to a set. As an emitter
 * listener, invoke dismisses the object it is handed. As an instance factory, get returns a
 * ScheduledExecutorService taken from ExecutorsRegistrar.
 */
package app.shared.util;

import androidx.compose.ui.platform.s2_2;

import app.components.DependencyContainer;
import app.components.InstanceFactory;
import app.compose.UiComposer;
import app.compose.UpdaterHandle;
import app.di.ActivityScopeModule;
import app.events.Emitter;
import app.layout.PropertySetter;
import app.metrics.Threshold;
import app.runtime.NullChecks;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;

import playback.Dismissible;

/**
 * Members R8 merged into AppEnumLabels from libraries (Compose updater, Firebase executors,
 * dismiss listener, hash and null-check helpers); nothing calls them. Left out of the build.
 */
public final class AppEnumLabelsLibraryCopies implements Emitter.EmitterListener, InstanceFactory {


    /**
     * All three arguments are ignored and no fields are set, so every instance behaves the same.
     */
    public AppEnumLabelsLibraryCopies(int type, Dismissible.Options options, boolean flag) {
    }

    /**
     * Equality passes: a value of 5 against a threshold of 5 returns true.
     */
    public static boolean isAtOrAbove(Threshold threshold, long value) {
        return value >= threshold.value();
    }

    // One step of a hash code that mixes in a float
    public static int hashStep(float f, int hash, int multiplier) {
        // The float's raw bits are used, so 0.0f and -0.0f give different steps; for f = 0.0f,
        // hash 1 and multiplier 31 the result is (0 + 1) * 31 = 31, and larger products wrap as
        // int arithmetic.
        return (Float.floatToIntBits(f) + hash) * multiplier;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static UpdaterHandle applyAndWrap(UiComposer composer, s2_2 value, PropertySetter setter, UiComposer target) {
        // The update runs before the commit, and only then is the target wrapped in a new handle.
        ActivityScopeModule.update(composer, value, setter);
        composer.commit();
        return new UpdaterHandle<>(target);
    }

    // Throws when the value is zero, i.e. missing
    public static void requireNonZero(int value, String name) {
        if (value == 0) {
            IllegalArgumentException exception = new IllegalArgumentException(NullChecks.buildMessage(name));
            NullChecks.sanitizeStackTrace(NullChecks.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * The raw HashSet drops repeats, so four equal strings leave a single entry.
     */
    public static void addStrings(HashSet hashSet, String first, String second, String third, String fourth) {
        hashSet.add(first);
        hashSet.add(second);
        hashSet.add(third);
        hashSet.add(fourth);
    }

    /**
     * Any object that is not a Dismissible throws ClassCastException here.
     */
    @Override
    public void invoke(Object obj) {
        ((Dismissible) obj).dismiss();
    }

    @Override
    public Object get(DependencyContainer container) {
        // The container argument is not consulted.
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }

}
