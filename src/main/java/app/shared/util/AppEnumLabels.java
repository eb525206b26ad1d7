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
 * Static helpers that map 1-based ordinals to enum constant names. The class is also an emitter
 * listener and an instance factory.
 */
public final class AppEnumLabels implements Emitter.EmitterListener, InstanceFactory {

    public AppEnumLabels(int type, Dismissible.Options options, boolean flag) {
    }

    public static boolean isAtOrAbove(Threshold threshold, long value) {
        // Inclusive: a value equal to the threshold counts as at or above it.
        return value >= threshold.value();
    }

    // One step of a hash code that mixes in a float
    public static int hashStep(float f, int hash, int multiplier) {
        // Overflow wraps silently. Example: f = 0.0f has bits 0, so hash 5 and multiplier 31 give
        // (0 + 5) * 31 = 155. 0.0f and -0.0f give different bits.
        return (Float.floatToIntBits(f) + hash) * multiplier;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The steps run in order: update, commit, then wrap. The handle wraps target, not composer.
     */
    public static UpdaterHandle applyAndWrap(UiComposer composer, s2_2 value, PropertySetter setter, UiComposer target) {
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
     * Duplicate arguments collapse, so the set grows by anywhere from 0 to 4 entries.
     */
    public static void addStrings(HashSet hashSet, String first, String second, String third, String fourth) {
        hashSet.add(first);
        hashSet.add(second);
        hashSet.add(third);
        hashSet.add(fourth);
    }

    /**
     * The argument must be a Dismissible, or the cast throws ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        ((Dismissible) obj).dismiss();
    }

    @Override
    public Object get(DependencyContainer container) {
        // The container argument is not used.
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }

    /**
     * Maps 1..5 to names. Any other value, including 0, throws NullPointerException through throw
     * null.
     */
    public static String sortOptionName(int value) {
        if (value == 1) {
            return "RECOMMENDED";
        }
        if (value == 2) {
            return "NEW";
        }
        if (value == 3) {
            return "MOST_POPULAR";
        }
        if (value == 4) {
            return "PRICE_LOW_TO_HIGH";
        }
        if (value != 5) {
            throw null;
        }
        return "PRICE_HIGH_TO_LOW";
    }

    /**
     * Shifts 1..5 down to 0..4, so 3 gives 2. The value 6 gives -1, and every other value throws.
     */
    public static int toSortIndex(int value) {
        if (value == 1) {
            return 0;
        }
        if (value == 2) {
            return 1;
        }
        if (value == 3) {
            return 2;
        }
        if (value == 4) {
            return 3;
        }
        if (value == 5) {
            return 4;
        }
        if (value != 6) {
            throw null;
        }
        return -1;
    }

    /**
     * Maps 1..4 to names. Any other value throws NullPointerException.
     */
    public static String cacheLocationName(int value) {
        if (value == 1) {
            return "MEMORY_CACHE";
        }
        if (value == 2) {
            return "MEMORY";
        }
        if (value == 3) {
            return "DISK";
        }
        if (value != 4) {
            throw null;
        }
        return "NETWORK";
    }

    /**
     * Maps 1..6 to names, with 6 giving UNRECOGNIZED. Other values throw NullPointerException.
     */
    public static String keyMaterialTypeName(int value) {
        if (value == 1) {
            return "UNKNOWN_KEYMATERIAL";
        }
        if (value == 2) {
            return "SYMMETRIC";
        }
        if (value == 3) {
            return "ASYMMETRIC_PRIVATE";
        }
        if (value == 4) {
            return "ASYMMETRIC_PUBLIC";
        }
        if (value == 5) {
            return "REMOTE";
        }
        if (value != 6) {
            throw null;
        }
        return "UNRECOGNIZED";
    }

    /**
     * Same names as sortOptionName, but any other value returns the string "null", not a null
     * reference.
     */
    public static String sortOptionNameOrNull(int value) {
        if (value == 1) {
            return "RECOMMENDED";
        }
        if (value == 2) {
            return "NEW";
        }
        if (value == 3) {
            return "MOST_POPULAR";
        }
        if (value == 4) {
            return "PRICE_LOW_TO_HIGH";
        }
        if (value == 5) {
            return "PRICE_HIGH_TO_LOW";
        }
        return "null";
    }

    /**
     * Values outside 1..3 return the string "null" rather than throwing.
     */
    public static String validationStateName(int value) {
        if (value == 1) {
            return "DEFAULT";
        }
        if (value == 2) {
            return "VALID";
        }
        if (value == 3) {
            return "INVALID";
        }
        return "null";
    }

    /**
     * Values outside 1..3 return the string "null" rather than throwing.
     */
    public static String statusCodeName(int value) {
        if (value == 1) {
            return "OK";
        }
        if (value == 2) {
            return "BAD_CONFIG";
        }
        if (value == 3) {
            return "AUTH_ERROR";
        }
        return "null";
    }

    public AppEnumLabels() {
    }
}
