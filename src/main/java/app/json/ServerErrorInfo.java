package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;

public final class ServerErrorInfo implements Serializable {
    public final String message;

    public ServerErrorInfo(JsonObject error) {
        JsonElement message = error.r("message");
        // A missing or non-string "message" falls back to "Unknown error", so message is never
        // null.
        if (message == null || !(message instanceof JsonPrimitive) || !(message.getAsJsonPrimitive().value instanceof String)) {
            message = null;
        }
        this.message = message != null ? message.getAsString() : "Unknown error";

        // Line and column are read but not kept.
        JsonElement line = error.r("line");
        // Only numeric primitives are converted; anything else is dropped without an error.
        if (line == null || !(line instanceof JsonPrimitive) || !(line.getAsJsonPrimitive().value instanceof Number)) {
            line = null;
        }
        if (line != null) {
            line.getAsInt();
        }

        JsonElement column = error.r("column");
        if (column == null || !(column instanceof JsonPrimitive) || !(column.getAsJsonPrimitive().value instanceof Number)) {
            column = null;
        }
        if (column != null) {
            column.getAsInt();
        }
    }

    /**
     * Prints only the message text.
     */
    @Override
    public final String toString() {
        return message;
    }
}
