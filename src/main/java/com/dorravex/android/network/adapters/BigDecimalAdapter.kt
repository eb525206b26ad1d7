package com.dorravex.android.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Moshi adapter for big decimals
 */
class BigDecimalAdapter {
	
	/**
	 * takes in json and builds a BigDecimal from a string
	 */
	@FromJson
	fun fromJson(string: String): BigDecimal {
		// Throws NumberFormatException on non-numeric text; "12.50" keeps its scale of two.
		return BigDecimal(string)
	}
	
	/**
	 *takes in a number and converts it to a double.
	 */
	@ToJson
	fun toJson(value: BigDecimal): Double {
		// Written as a JSON number, so digits beyond double precision are lost.
		return value.toDouble()
	}
}
