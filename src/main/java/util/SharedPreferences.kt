package util

import android.content.SharedPreferences

/** Writes one string in the background (apply); a null value removes the key. */
fun SharedPreferences.putString(key: String, value: String?) = edit().putString(key, value).apply()
