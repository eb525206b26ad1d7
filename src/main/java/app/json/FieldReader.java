/*
 * Keeps a model's field values in two maps, with overrides taking precedence over values in
 * lookup, and turns Gson elements into Java values for a named field. Each typed reader accepts
 * one JSON shape only and converts nothing else. trimSuffix strips a trailing "__" segment from a
 * field name.
 */
package app.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Base for models read from JSON. The typed readers throw {@link InvalidFieldException}
 * when a value does not have the expected type.
 */
public abstract class FieldReader<T extends FieldReader> implements Serializable {
    /**
     * Field name to value; lookup consults it only when overrides has no key for the name.
     */
    public final HashMap<String, Object> values = new HashMap<>();
    public final HashMap<String, Object> overrides = new HashMap<>();

    // Cuts the name off at its last "__", unless that separator sits at index 0 or 1.
    public static String trimSuffix(String field) {
        int i = field.lastIndexOf("__");
        // For example "price__usd" has its last "__" at index 5 and becomes "price", "a__b__c"
        // becomes "a__b", and "a__b" (index 1) or a name without "__" comes back unchanged.
        return i > 1 ? field.substring(0, i) : field;
    }

    public final Object lookup(String field) {
        // containsKey rather than a null test, so an override mapped to null still hides the entry
        // in values.
        if (overrides.containsKey(field)) {
            return overrides.get(field);
        } else {
            // A name in neither map yields null.
            return values.get(field);
        }
    }

    public final Boolean asBoolean(JsonElement value, String field) throws InvalidFieldException {
        // Only a boolean primitive passes; the string "true", a number or a JSON null throws.
        if (value instanceof JsonPrimitive && value.getAsJsonPrimitive().isBoolean()) {
            return value.getAsJsonPrimitive().getAsBoolean();
        }
        throw new InvalidFieldException(this, field, value);
    }

    public final Double asDouble(JsonElement value, String field) throws InvalidFieldException {
        // Only numeric primitives pass, so the string "1.5" is rejected; the number is widened
        // through doubleValue, so 3 becomes 3.0.
        if (value instanceof JsonPrimitive && value.getAsJsonPrimitive().isNumber()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            return primitive.isNumber()
                    ? primitive.getAsNumber().doubleValue()
                    : Double.parseDouble(primitive.getAsString());
        }
        throw new InvalidFieldException(this, field, value);
    }

    public final Integer asInteger(JsonElement value, String field) throws InvalidFieldException {
        if (value instanceof JsonPrimitive && value.getAsJsonPrimitive().isNumber()) {
            try {
                return value.getAsJsonPrimitive().getAsInt();
            } catch (NumberFormatException e) {
                throw new InvalidFieldException(this, field, value);
            }
        }
        throw new InvalidFieldException(this, field, value);
    }

    public final String asString(JsonElement value, String field) throws InvalidFieldException {
        // Only string primitives pass; a number such as 5 is not turned into "5".
        if (value instanceof JsonPrimitive && value.getAsJsonPrimitive().isString()) {
            return value.getAsJsonPrimitive().getAsString();
        }
        throw new InvalidFieldException(this, field, value);
    }

    public final JsonObject asObject(JsonElement value, String field) throws InvalidFieldException {
        // Returns the element as an object; a primitive, array or JSON null throws.
        if (value instanceof JsonObject) {
            return value.getAsJsonObject();
        }
        throw new InvalidFieldException(this, field, value);
    }

    public final JsonArray asArray(JsonElement value, String field) throws InvalidFieldException {
        // Returns the element as an array; an object, primitive or JSON null throws.
        if (value instanceof JsonArray) {
            return value.getAsJsonArray();
        }
        throw new InvalidFieldException(this, field, value);
    }
}
