package com.dorravex.android.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException
import java.math.BigDecimal

/**
 * Adapter to build BigDecimals
 */
class BigDecimalNullableAdapter : JsonAdapter<BigDecimal?>() {
	
	/**
	 * Takes in a json reader and returns either a null big decimal or a BigDecimal built from a string
	 */
	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader): BigDecimal? {
		// A JsonDataException, such as an object or array token, gives null instead of failing the
		// parse.
		return try {
			when (reader.peek()) {
				JsonReader.Token.NULL -> reader.nextNull()
				else -> BigDecimal(reader.nextString())
			}
		} catch (e: JsonDataException) {
			null
		}
	}
	
	/**
	 * Takes in a json writer and a BigDecimal and serialises it to json
	 * If the value is null then the string is empty
	 */
	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, value: BigDecimal?) {
		// Null is written as an empty string, not JSON null; toPlainString avoids exponents, so
		// 1E+3 is written as "1000".
		val string = value?.toPlainString() ?: ""
		writer.value(string)
	}
}
