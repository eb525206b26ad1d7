/*
 * Wraps a String so that equality, hashing and the string form all follow that string.
 */
package app.json;

import java.io.Serializable;

public final class StringValue implements Serializable {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        //noinspection SimplifiableIfStatement
        if (super.equals(obj)) {
            // Same instance, via Object's identity check.
            return true;
        } else {
            //noinspection SimplifiableIfStatement
            if (!(obj instanceof StringValue)) {
                return false;
            } else {
                // Equal when the wrapped strings are equal, so two separate new StringValue("a")
                // objects match; hashCode uses the same string, keeping equal objects in one hash
                // bucket.
                return value.equals(((StringValue) obj).value);
            }
        }
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}
