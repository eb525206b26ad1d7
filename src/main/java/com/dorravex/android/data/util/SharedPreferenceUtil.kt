/*
 * Extension functions on SharedPreferences that store primitives directly and store lists and
 * model objects as JSON text, using a Moshi instance the caller passes in. Each typed put builds a
 * Moshi adapter for its type, turns the value into JSON and saves it under the key; the matching
 * get reads the same key and parses it with an adapter for the same type. A put and its get must
 * therefore share both key and type. When a key is missing, list getters return an empty list and
 * object getters return null. Stored JSON that does not parse makes Moshi throw, and nothing here
 * catches that.
 */
package com.dorravex.android.data.util

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.dorravex.android.data.BasketItem
import com.dorravex.android.data.Bookmark
import com.dorravex.android.data.LegacyBasketItem
import com.dorravex.android.data.RestockNotificationRecord
import com.dorravex.android.model.Address
import com.dorravex.android.model.BusinessRegistration
import com.dorravex.android.model.Customer

/**
 * Every setter commits with apply(), so the in-memory value changes at once and the disk write
 * runs in the background. A crash right after a put can lose the change. Passing null removes the
 * key.
 */
fun SharedPreferences.putString(key: String, value: String?) {
    edit().putString(key, value).apply()
}

fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

fun SharedPreferences.putInt(key: String, value: Int) {
    edit().putInt(key, value).apply()
}

fun SharedPreferences.putLong(key: String, value: Long) {
    edit().putLong(key, value).apply()
}

fun SharedPreferences.putStringSet(key: String, value: Set<String>) {
    edit().putStringSet(key, value).apply()
}

fun SharedPreferences.putStringList(moshi: Moshi, key: String, value: List<String>) {
    // The type is built with newParameterizedType because List<String>::class loses its element
    // type to erasure, and Moshi needs that element type to pick an adapter for the items.
    val type = Types.newParameterizedType(
        List::class.java,
        String::class.java
    )
    val adapter: JsonAdapter<List<String>> = moshi.adapter(type)
    val json = adapter.toJson(value)
    edit().putString(key, json).apply()
}

fun SharedPreferences.getStringList(moshi: Moshi, key: String): List<String> {
    val type = Types.newParameterizedType(
        List::class.java,
        String::class.java
    )
    val adapter: JsonAdapter<List<String>> = moshi.adapter(type)
    // getString returns null for a missing key, which skips parsing. orEmpty also turns a stored
    // JSON null into an empty list. For example, a key that was never written gives emptyList(),
    // and stored ["a","b"] gives a two-item list.
    return getString(key, null)?.let { adapter.fromJson(it) }.orEmpty()
}

fun SharedPreferences.putLegacyBasketItemList(
    moshi: Moshi,
    key: String,
    value: List<LegacyBasketItem>
) {
    // This pairs with getLegacyBasketItemList. Reading the same key through getBasketItemList
    // would parse it with the BasketItem adapter instead.
    val type = Types.newParameterizedType(
        List::class.java,
        LegacyBasketItem::class.java
    )
    val adapter: JsonAdapter<List<LegacyBasketItem>> = moshi.adapter(type)
    val json = adapter.toJson(value)
    edit().putString(key, json).apply()
}

fun SharedPreferences.getLegacyBasketItemList(
    moshi: Moshi,
    key: String
): List<LegacyBasketItem> {
    val type = Types.newParameterizedType(
        List::class.java,
        LegacyBasketItem::class.java
    )
    val adapter: JsonAdapter<List<LegacyBasketItem>> = moshi.adapter(type)
    // A missing key gives an empty list, the same as the other list getters.
    return getString(key, null)?.let { adapter.fromJson(it) }.orEmpty()
}

fun SharedPreferences.putBasketItemList(
    moshi: Moshi,
    key: String,
    value: List<BasketItem>
) {
    val type = Types.newParameterizedType(
        List::class.java,
        BasketItem::class.java
    )
    val adapter: JsonAdapter<List<BasketItem>> = moshi.adapter(type)
    val json = adapter.toJson(value)
    edit().putString(key, json).apply()
}

fun SharedPreferences.getBasketItemList(
    moshi: Moshi,
    key: String
): List<BasketItem> {
    // The parameterized type must match the one putBasketItemList built, or the stored JSON is
    // read with the wrong element adapter.
    val type = Types.newParameterizedType(
        List::class.java,
        BasketItem::class.java
    )
    val adapter: JsonAdapter<List<BasketItem>> = moshi.adapter(type)
    return getString(key, null)?.let { adapter.fromJson(it) }.orEmpty()
}

fun SharedPreferences.putBookmarkList(
    moshi: Moshi,
    key: String,
    value: List<Bookmark>
) {
    val type = Types.newParameterizedType(
        List::class.java,
        Bookmark::class.java
    )
    val adapter: JsonAdapter<List<Bookmark>> = moshi.adapter(type)
    val json = adapter.toJson(value)
    edit().putString(key, json).apply()
}

fun SharedPreferences.getBookmarkList(
    moshi: Moshi,
    key: String
): List<Bookmark> {
    // This builds the same List<Bookmark> type as putBookmarkList, so the stored text parses back
    // to what was written.
    val type = Types.newParameterizedType(
        List::class.java,
        Bookmark::class.java
    )
    val adapter: JsonAdapter<List<Bookmark>> = moshi.adapter(type)
    return getString(key, null)?.let { adapter.fromJson(it) }.orEmpty()
}

fun SharedPreferences.putCustomer(
    moshi: Moshi,
    key: String,
    value: Customer?
) {
    val adapter = moshi.adapter(Customer::class.java)
    // The value is declared nullable, and whatever toJson produces is stored as is.
    val json = adapter.toJson(value)
    edit().putString(key, json).apply()
}

fun SharedPreferences.getCustomer(
    moshi: Moshi,
    key: String
): Customer? {
    val adapter = moshi.adapter(Customer::class.java)
    // There is no default value: a missing key returns null rather than an empty Customer.
    return getString(key, null)?.let { adapter.fromJson(it) }
}

fun SharedPreferences.putAddress(
    moshi: Moshi,
    key: String,
    value: Address?
) {
    val adapter = moshi.adapter(Address::class.java)
    val json = adapter.toJson(value)
    edit().putString(key, json).apply()
}

fun SharedPreferences.getAddress(
    moshi: Moshi,
    key: String
): Address? {
    val adapter = moshi.adapter(Address::class.java)
    // Stored JSON that does not match Address makes fromJson throw, and the exception reaches the
    // caller.
    return getString(key, null)?.let { adapter.fromJson(it) }
}

fun SharedPreferences.getBusinessRegistration(
    moshi: Moshi,
    key: String
): BusinessRegistration? {
    val adapter = moshi.adapter(BusinessRegistration::class.java)
    // This reads the JSON written by putBusinessRegistration below. A missing key gives null.
    return getString(key, null)?.let { adapter.fromJson(it) }
}

fun SharedPreferences.putBusinessRegistration(
    moshi: Moshi,
    key: String,
    value: BusinessRegistration?
) {
    val adapter = moshi.adapter(BusinessRegistration::class.java)
    val json = adapter.toJson(value)
    edit().putString(key, json).apply()
}

fun SharedPreferences.putRestockNotificationList(
    moshi: Moshi,
    key: String,
    value: List<RestockNotificationRecord>
) {
    // The element type must match the one in getRestockNotificationList for the list to read back.
    val type = Types.newParameterizedType(
        List::class.java,
        RestockNotificationRecord::class.java
    )
    val adapter: JsonAdapter<List<RestockNotificationRecord>> = moshi.adapter(type)
    val json = adapter.toJson(value)
    edit().putString(key, json).apply()
}

fun SharedPreferences.getRestockNotificationList(
    moshi: Moshi,
    key: String
): List<RestockNotificationRecord> {
    val type = Types.newParameterizedType(
        List::class.java,
        RestockNotificationRecord::class.java
    )
    val adapter: JsonAdapter<List<RestockNotificationRecord>> = moshi.adapter(type)
    // A missing key or a stored JSON null gives an empty list.
    return getString(key, null)?.let { adapter.fromJson(it) }.orEmpty()
}
