/*
 * Checks FieldReader through an empty subclass. Each typed reader returns the value only when the
 * JSON element already has the matching type, and otherwise throws InvalidFieldException naming
 * the class and the field. lookup prefers an entry in overrides over one in values, even when that
 * entry is null, and trimSuffix is checked on two sample keys.
 */
package app.json

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class FieldReaderTest {
    /**
     * The error message below names the field as Item.price, so this subclass's simple name
     * appears in it.
     */
    private class Item : FieldReader<Item>()

    @Test
    fun typedReadersAcceptOnlyTheirJsonType() {
        val item = Item()
        assertEquals("a", item.asString(JsonPrimitive("a"), "name"))
        assertEquals(5, item.asInteger(JsonPrimitive(5), "count"))
        assertEquals(2.5, item.asDouble(JsonPrimitive(2.5), "price")!!, 0.0)
        assertEquals(true, item.asBoolean(JsonPrimitive(true), "flag"))
        /**
         * A number where a string is expected fails, and the message holds both the raw element
         * (5) and the class-qualified field name.
         */
        val error = assertThrows(InvalidFieldException::class.java) { item.asString(JsonPrimitive(5), "price") }
        assertEquals("Invalid value 5 for field Item.price", error.message)
        /**
         * Strings that only look like a boolean or a number are refused too, so no reader converts
         * from a string.
         */
        assertThrows(InvalidFieldException::class.java) { item.asBoolean(JsonPrimitive("true"), "flag") }
        assertThrows(InvalidFieldException::class.java) { item.asInteger(JsonPrimitive("5"), "count") }
        /**
         * JsonNull does not count as an object.
         */
        assertThrows(InvalidFieldException::class.java) { item.asObject(JsonNull.INSTANCE, "data") }
        assertThrows(InvalidFieldException::class.java) { item.asArray(JsonPrimitive(1), "list") }
        /**
         * An empty array is accepted and comes back with size 0.
         */
        assertEquals(0, item.asArray(JsonArray(), "list").size())
    }

    @Test
    fun overridesWinOverReadValuesEvenWhenNull() {
        val item = Item()
        item.values["id"] = "raw"
        assertEquals("raw", item.lookup("id"))
        // A null override still hides the read value: lookup returns null, not "raw", because the
        // key is present in overrides.
        item.overrides["id"] = null
        assertNull(item.lookup("id"))
        // "price__usd" loses its "__usd", while "a__b" comes back unchanged, so not every double
        // underscore is cut.
        assertEquals("price", FieldReader.trimSuffix("price__usd"))
        assertEquals("a__b", FieldReader.trimSuffix("a__b"))
    }
}
