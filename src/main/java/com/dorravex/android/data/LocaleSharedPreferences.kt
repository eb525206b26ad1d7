/*
 * Keeps the user's store location, language, store key override and detected country as strings in
 * an app-private SharedPreferences file, and writes each one through the putString extension.
 */
package com.dorravex.android.data

import android.content.Context
import android.content.SharedPreferences
import com.dorravex.android.data.util.putString
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocaleSharedPreferences @Inject constructor(context: Context) {
    companion object {
        val LOCALE_SHARED_PREFERENCES = "LOCALE_SHARED_PREFERENCES"
    }

    /**
     * The file is opened once per singleton instance, and its name comes from the companion
     * constant.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(LOCALE_SHARED_PREFERENCES, Context.MODE_PRIVATE)

    var storeLocationSelected: String?
        get() = preferences.getString("storeLocationSelected", null)
        set(value) {
            preferences.putString("storeLocationSelected", value)
        }

    var languageSelected: String?
        get() = preferences.getString("languageSelected", null)
        set(value) {
            preferences.putString("languageSelected", value)
        }

    var storeKeyOverride: String?
        get() = preferences.getString("storeKeyOverride", null)
        set(value) {
            preferences.putString("storeKeyOverride", value)
        }

    /**
     * Unlike the other properties, this one never yields null: an unset or null stored value reads
     * back as an empty string.
     */
    var countryDetected: String
        get() = preferences.getString("countryDetected", "") ?: ""
        set(value) {
            preferences.putString("countryDetected", value)
        }
}
