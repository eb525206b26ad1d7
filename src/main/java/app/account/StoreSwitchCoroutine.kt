/*
 * Switches the store to a country code. It first looks up the code's key in the config's country
 * mappings and stops if no key is found. It then saves the code and the key override, and it
 * clears the cache only if the country was different.
 */
package app.account

import logging.Logger2
import prefs.saveString

suspend fun SettingsFragment.switchStore(countryCode: String) {
    val didChange = localeUtil.isCountryChanged(countryCode)
    val key = localeUtil.vennConfig.info.countryMappings[countryCode]
    // If null or empty, we shouldn't do anything
    if (key.isNullOrEmpty()) {
        Logger2.warn("Attempted to switch to country code that doesnt exist in mappings")
        return
    }

    localeUtil.localeSharedPreferences.preferences.saveString("storeLocationSelected", countryCode)

    // Set key
    localeUtil.localeSharedPreferences.preferences.edit().putString("storeKeyOverride", key).commit()
    if (didChange) {
        // Clear cache
        Logger2.debug("Clearing country cache")
        localeUtil.cacheClearer.clearOnStoreChange()
    }
}
