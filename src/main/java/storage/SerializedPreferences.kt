package storage

import android.content.SharedPreferences
import app.shared.image.JsonSettings
import kotlinx.serialization.encodeToString

/** Keeps a value in the preferences as its JSON text; null removes nothing and stores "null". */
inline fun <reified T> SharedPreferences.saveSerializedString(key: String, value: T?) {
    edit().putString(key, JsonSettings.json.encodeToString(value)).apply()
}
