/*
 * Translates small integer codes into constant names using chains of comparisons. Some methods
 * reject unknown codes by executing throw null, which raises NullPointerException.
 * sortOptionNameOrNull, validationStateName and statusCodeName instead return the four-letter text
 * "null" rather than a null reference.
 */
package app.shared.util;

/**
 * Static helpers that map 1-based ordinals to enum constant names.
 */
public final class AppEnumLabels {

    /**
     * Accepts 1 to 5; for example 4 yields PRICE_LOW_TO_HIGH, and 0 or 6 throws
     * NullPointerException.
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
     * Shifts codes 1 to 5 down by one to 0 to 4, returns -1 for 6, and throws NullPointerException
     * for anything else.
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
     * Accepts 1 to 4 only; 5 throws NullPointerException.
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
     * Accepts 1 to 6, with 6 giving UNRECOGNIZED; other values throw.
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
     * Gives the same names as sortOptionName for 1 to 5, but any other code, such as 0, returns
     * the string "null" rather than throwing.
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
     * Codes outside 1 to 3 return the string "null", not a null reference.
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
     * Like validationStateName, codes other than 1 to 3 fall through to the string "null".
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
