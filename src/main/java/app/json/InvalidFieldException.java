/*
 * Builds the message "Invalid value <json> for field <Class>.<field>" from the rejected element,
 * the reader's runtime simple class name and the field name.
 */
package app.json;

import app.core.TextHelpers;

import com.google.gson.JsonElement;

public final class InvalidFieldException extends Exception {
    public InvalidFieldException(FieldReader source, String field, JsonElement value) {
        super(TextHelpers.builderOf("Invalid value ")
                .append(value.toString())
                .append(" for field ")
                .append(source.getClass().getSimpleName())
                .append(".")
                .append(field)
                .toString());
    }
}
