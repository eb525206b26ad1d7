/*
 * Returns the store key, preferring a non-empty storeKeyOverride saved in locale preferences and
 * otherwise the store_key string resource.
 */
package app.di

import android.content.Context
import app.preferences.LocalePreferences
import co.tapcart.app.id_QaPyGxehK5.R

class StoreKeyProvider(private val context: Context, private val localeSharedPreferences: LocalePreferences) {
    fun getStoreKey(): String {
        val storeKeyLocaleOverride = localeSharedPreferences.preferences.getString("storeKeyOverride", null)
        return if (!storeKeyLocaleOverride.isNullOrEmpty()) storeKeyLocaleOverride else context.getString(R.string.store_key)
    }
}
