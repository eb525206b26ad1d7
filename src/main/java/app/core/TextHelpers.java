/*
 * String and StringBuilder helpers, a Compose group helper, a code-to-name mapper, and a
 * ListenerSet event that dismisses a dialog.
 */
package app.core;

import android.content.DialogInterface;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import com.google.android.exoplayer2.util.ListenerSet;

import kotlin.jvm.functions.Function3;

public final class TextHelpers implements ListenerSet.Event {

    /**
     * All arguments are ignored and no state is kept, so every instance behaves the same.
     */
    public TextHelpers(DialogInterface.OnDismissListener listenerRef, int count, long first, long second) {
    }

    /**
     * For example, ("id=", 7, ";") gives "id=7;".
     */
    public static String joinWithInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder builderOfBoth(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    // Runs the content lambda, then hands both keys to the composer
    public static void invokeAndStartGroups(int changed, Function3 content, SkippableUpdater updater, Composer composer,
            int firstKey, int secondKey) {
        // changed is boxed to an Integer and passed as the third argument. The two groups opened
        // below must later be closed with matching endReplaceableGroup calls, or the composer's
        // group nesting is unbalanced.
        content.invoke(updater, composer, Integer.valueOf(changed));
        composer.startReplaceableGroup(firstKey);
        composer.startReplaceableGroup(secondKey);
    }

    /**
     * Codes 1 to 4 map to names. Any other code returns the literal string "null" instead of
     * throwing, unlike the mappers in NameMappers.
     */
    public static String dimensionBehaviourName(int value) {
        switch (value) {
            case 1: {
                return "FIXED";
            }
            case 2: {
                return "WRAP_CONTENT";
            }
            case 3: {
                return "MATCH_CONSTRAINT";
            }
            case 4: {
                return "MATCH_PARENT";
            }
        }
        return "null";
    }

    /**
     * Throws ClassCastException unless dialog is a DialogInterface.
     */
    @Override
    public void invoke(Object dialog) {
        ((DialogInterface) dialog).dismiss();
    }
}
