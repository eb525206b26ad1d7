/*
 * Collects small helpers that share no state. call packs two Integer arguments into an
 * android.util.Pair, and invoke dismisses a Dismissible. The static methods build strings or map
 * between int codes and constant names. The constructors keep nothing, so every instance behaves
 * the same.
 */
package com.dordavel.channel.plugin.android.activity.lounge;

import android.util.Pair;

import com.dordavel.rx.functions.Func2;

import events.Emitter;

import playback.Dismissible;

public final class IntPairFunction implements Func2, Emitter.EmitterListener {
    public IntPairFunction() {}

    public IntPairFunction(int i, long l, Dismissible.Options options) {}

    /**
     * Both arguments are cast to Integer before pairing, so a non-Integer argument throws
     * ClassCastException, while null passes the cast and lands in the pair.
     */
    public final Object call(Object object, Object object2) {
        return new Pair((Integer)object, (Integer)object2);
    }

    public final void invoke(Object object) {
        ((Dismissible)object).dismiss();
    }

    public static String joinWithChar(String first, char separator, String second) {
        return first + separator + second;
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text after the call; for
     * example, a builder holding "w=" with 3 and "px" returns "w=3px".
     */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String orientationName(int orientation) {
        if (orientation == 1) {
            return "VERTICAL";
        }
        if (orientation != 2) {
            throw null;
        }
        return "HORIZONTAL";
    }

    /**
     * Maps codes 1 through 7 to names; any other code, including 0, returns the four-letter text
     * "null" rather than a null reference.
     */
    public static String layerTypeName(int layerType) {
        if (layerType == 1) {
            return "PRE_COMP";
        }
        if (layerType == 2) {
            return "SOLID";
        }
        if (layerType == 3) {
            return "IMAGE";
        }
        if (layerType == 4) {
            return "NULL";
        }
        if (layerType == 5) {
            return "SHAPE";
        }
        if (layerType == 6) {
            return "TEXT";
        }
        if (layerType == 7) {
            return "UNKNOWN";
        }
        return "null";
    }

    /**
     * Returns the text "null" for any code other than 1 or 2.
     */
    public static String orientationToString(int orientation) {
        if (orientation == 1) {
            return "VERTICAL";
        }
        if (orientation == 2) {
            return "HORIZONTAL";
        }
        return "null";
    }

    /**
     * Matching is exact and case-sensitive: "VERTICAL" gives 1 and "HORIZONTAL" gives 2, while
     * "vertical" throws IllegalArgumentException.
     */
    public static int orientationValueOf(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("VERTICAL")) {
            return 1;
        }
        if (!name.equals("HORIZONTAL")) {
            throw new IllegalArgumentException("No enum constant com.dorravex.presentation.product.card.ProductCardOrientation."
                    .concat(name));
        }
        return 2;
    }
}
