/*
 * Pairs a value with a presence flag; of maps null to empty, so a result of of is present exactly
 * when its value is non-null, while the constructor accepts any pairing.
 */
package app.json;

import java.io.Serializable;

public final class Optional2<T> implements Serializable {
    public final T value;
    public final boolean present;

    public Optional2(T value, boolean present) {
        this.value = value;
        this.present = present;
    }

    public static <T> Optional2<T> of(T value) {
        if (value != null) {
            return new Optional2<>(value, true);
        } else {
            return empty();
        }
    }

    public static <T> Optional2<T> empty() {
        return new Optional2<>(null, false);
    }
}
