/*
 * Static helpers that turn small integer codes into fixed constant names, plus one reverse parser
 * from a name to a code. The class also acts as a Function that reports a Queue's size. Most
 * mappers throw on a code they don't know.
 */
package app.core;

import java.util.function.Function;

import java.util.Queue;

public final class NameMappers implements Function {
    public @Override
    Object apply(Object object) {
        // Casts the argument to Queue, so any other type throws ClassCastException; the size comes
        // back boxed as an Integer.
        return ((Queue)object).size();
    }

    public static StringBuilder charBuilder(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * Codes 1 to 5 map to names; any other code reaches throw null, which raises
     * NullPointerException.
     */
    public static String algorithmName(int value) {
        switch (value) {
            case 1: {
                return "hypatia";
            }
            case 2: {
                return "pythagoras";
            }
            case 3: {
                return "laplace";
            }
            case 4: {
                return "lagrange";
            }
            case 5: {
                return "default";
            }
        }
        throw null;
    }

    /**
     * Same pattern as algorithmName with codes 1 to 4, for example 4 gives "NONE".
     */
    public static String levelName(int value) {
        switch (value) {
            case 1: {
                return "A";
            }
            case 2: {
                return "B";
            }
            case 3: {
                return "C";
            }
            case 4: {
                return "NONE";
            }
        }
        throw null;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Codes 1 to 4 only; 0 or 5 throws NullPointerException.
     */
    public static String cacheStrategyName(int value) {
        switch (value) {
            case 1: {
                return "CACHE_ONLY";
            }
            case 2: {
                return "NETWORK_ONLY";
            }
            case 3: {
                return "CACHE_FIRST";
            }
            case 4: {
                return "NETWORK_FIRST";
            }
        }
        throw null;
    }

    /**
     * Reverse mapping from name to code: "BYTE" returns 3. A null name throws
     * NullPointerException, and an unknown name throws IllegalArgumentException that carries the
     * name.
     */
    public static int parseCompaction(String name) {
        int result;
        if (name != null) {
            if (name.equals("AUTO")) {
                return 1;
            }
            if (name.equals("TEXT")) {
                return 2;
            }
            if (name.equals("BYTE")) {
                return 3;
            }
            if (!name.equals("NUMERIC")) throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
            result = 4;
        } else {
            throw new NullPointerException("Name is null");
        }
        return result;
    }
}
