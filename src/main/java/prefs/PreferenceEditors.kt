package prefs

import android.content.SharedPreferences
import app.shared.image.JsonSettings
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** Small writers and readers of the app's preference files; each write is applied at once. */
fun SharedPreferences.saveString(key: String, value: String?) {
    edit().putString(key, value).apply()
}

fun SharedPreferences.saveBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

/** A list of strings is kept as one JSON array; a missing key reads back as an empty list. */
fun SharedPreferences.putStringList(key: String, values: List<String>?) {
    saveString(key, values?.let { JsonSettings.json.encodeToString(ListSerializer(String.serializer()), it) })
}

fun SharedPreferences.getStringList(key: String): List<String> =
    getString(key, null)?.let { JsonSettings.json.decodeFromString(ListSerializer(String.serializer()), it) } ?: emptyList()
