/*
 * Holds the output builder, a first flag starting true, and a raw HashSet named seen.
 */
package app.json;

import java.util.HashSet;

public abstract class JsonStreamBase {
    public final HashSet seen = new HashSet<>();
    public boolean first;
    public final StringBuilder output;

    public JsonStreamBase(StringBuilder output) {
        this.output = output;
        this.first = true;
    }
}
