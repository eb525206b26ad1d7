/*
 * Joins the address's non-empty parts, from first line to country code, into one string with each
 * part separated by a comma and newline.
 */
package com.dorravex.android.ui.basket

import com.dorravex.android.model.Address

fun Address.formatAsText(): String {
    return listOf(
        this.addressLine1,
        addressLine2,
        city,
        province,
        zip,
        countryCode
    )
        .fold("") { acc, next ->
            if (next.isNullOrEmpty()) acc else (acc + next + ",\n")
        }.removeSuffix(",\n")
}
