/*
 * Extracts a message from a JSON error object and returns it from toString; message is the only
 * field kept.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;

public final class ServerErrorInfo implements Serializable {
    public final String message;

    public ServerErrorInfo(JsonObject error) {
        JsonElement message = error.get("message");
        // A missing key, a JSON null, an object or a number such as 42 all fall back to "Unknown
        // error".
        if (message == null || !(message instanceof JsonPrimitive) || !(message.getAsJsonPrimitive().isString())) {
            message = null;
        }
        this.message = message != null ? message.getAsString() : "Unknown error";

        // Line and column are read but not kept.
        JsonElement line = error.get("line");
        // Same test as for message: only a numeric primitive is kept, so a string "12" is dropped.
        if (line == null || !(line instanceof JsonPrimitive) || !(line.getAsJsonPrimitive().isNumber())) {
            line = null;
        }
        if (line != null) {
            line.getAsInt();
        }

        JsonElement column = error.get("column");
        // Checked the same way as line.
        if (column == null || !(column instanceof JsonPrimitive) || !(column.getAsJsonPrimitive().isNumber())) {
            column = null;
        }
        if (column != null) {
            column.getAsInt();
        }
    }

    @Override
    public final String toString() {
        return message;
    }
}
