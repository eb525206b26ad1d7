package app.account

import app.preferences.saveString

suspend fun SettingsFragment.switchStore(countryCode: String) {
    // This is evaluated before the writes below, so it compares against the state before this
    // switch.
    val didChange = localeUtil.isCountryChanged(countryCode)
    val key = localeUtil.vennConfig.settings().countryMappings[countryCode]
    // If null or empty, we shouldn't do anything
    if (key.isNullOrEmpty()) {
        Logger2.warn("Attempted to switch to country code that doesnt exist in mappings")
        return
    }

    localeUtil.localeSharedPreferences.sharedPreferences.saveString("storeLocationSelected", countryCode)

    // Set key
    localeUtil.localeSharedPreferences.sharedPreferences.edit().putString("storeKeyOverride", key).commit()
    if (didChange) {
        // Clear cache
        Logger2.debug("Clearing country cache")
        // The cache is cleared only when the country actually changed.
        localeUtil.cacheClearer.clearCache()
    }
}
