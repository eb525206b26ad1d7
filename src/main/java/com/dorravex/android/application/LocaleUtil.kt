package com.dorravex.android.application

import com.neovisionaries.i18n.LanguageCode
import com.dorravex.android.data.LocaleSharedPreferences
import com.dorravex.android.model.config.InfoConfig
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LocaleUtil @Inject constructor(
    private val vennConfig: VennConfig,
    private val localeSharedPreferences: LocaleSharedPreferences,
    private val cachedDataClearer: CachedDataClearer,
) {

    /**
     * Get the country code we should use, use the selected country code if available, otherwise try the default we assigned, otherwise use what Android gave us as the default
     */
    fun getCountryCode(): String? =
        localeSharedPreferences.getStoreLocationSelected().takeUnless {
            // An empty saved country is treated like none, so it falls through to the default
            // mapping and then to the device country.
            it.isNullOrEmpty()
        } ?: getDefaultCountryCode().takeUnless { it.isNullOrEmpty() }
            ?: Locale.getDefault().country

    /**
     * Get the country mapped to the default store key
     */
    private fun getDefaultCountryCode() =
        vennConfig.infoConfig.countryMappings["default"]
            .let { storeKey ->
                vennConfig.infoConfig.countryMappings.entries.toList().firstOrNull {
                    // Returns the first other country mapped to the same store key as "default",
                    // in map order; null when no other country shares it.
                    it.value == storeKey && it.key != "default"
                }
            }?.key

    /**
     * Has a country code changed from the one we have saved/default
     */
    fun hasCountryCodeChanged(countryCode: String): Boolean {
        val previousCountry = localeSharedPreferences.getStoreLocationSelected()

        // A change occurred if the one stored or default country code is different from what has
        // been passed in
        val countryCodeUndefinedButNotChanged =
            previousCountry == null && countryCode == getDefaultCountryCode()
        // No saved country and the default country passed counts as unchanged. A saved empty
        // string is not treated as unsaved here, unlike in getCountryCode.
        val countryCodeDefinedButNotChanged = previousCountry == countryCode
        val countryHasChanged =
            !countryCodeUndefinedButNotChanged && !countryCodeDefinedButNotChanged

        return countryHasChanged
    }

    fun switchToCloneStoreIfChanged(countryCode: String) {
        // Checked before saving below, otherwise the comparison would always see the new country
        // and never clear the cache.
        val countryCodeChanged = hasCountryCodeChanged(countryCode)
        val newStoreKey = vennConfig.infoConfig.countryMappings[countryCode]

        // An unmapped country leaves the saved country, store override and cache untouched.
        if (newStoreKey.isNullOrEmpty()) {
            Timber.e("Attempted to switch to country code that doesnt exist in mappings")
            return
        }

        localeSharedPreferences.setStoreLocationSelected(countryCode)
        localeSharedPreferences.setStoreKeyOverride(newStoreKey)

        if (countryCodeChanged) {
            Timber.i("Clearing country cache")
            cachedDataClearer.clearOnStoreChange()
        }
    }

    fun forceSwitchToCloneStore(storekey: String) {
        Timber.i("Force switching to clone store $storekey")
        // Always clears the cache, even when the store key is already the override.
        localeSharedPreferences.setStoreKeyOverride(storekey)
        Timber.i("Clearing cache")
        cachedDataClearer.clearOnStoreChange()
    }

    /**
     * Reads the passed infoConfig, not vennConfig, and never clears the cache.
     */
    fun switchToCloneStoreOnStartup(infoConfig: InfoConfig, countryCode: String) {
        val newStoreKey = infoConfig.countryMappings[countryCode]

        if (newStoreKey.isNullOrEmpty()) {
            Timber.e("Attempted to switch to country code that doesnt exist in mappings on startup")
            return
        }

        localeSharedPreferences.setStoreLocationSelected(countryCode)
        localeSharedPreferences.setStoreKeyOverride(newStoreKey)
    }

    /**
     * Return the language code we should use, use the selected language code if available, otherwise if the android default language is supported use that, otherwise default to English
     */
    fun getLanguageCode(): String? =
        localeSharedPreferences.getLanguageSelected().takeUnless {
            it.isNullOrEmpty()
        } ?: getDefaultLanguageCode()

    fun getDefaultLanguageCode(): String =
        vennConfig.infoConfig.enabledLanguages
            .contains(Locale.getDefault().language)
            .let {
                if (it) {
                    Locale.getDefault().language
                } else {
                    "en"
                }
            }

    fun saveLanguageCode(languageCode: String) {
        // Checked before saving, for the same reason as in switchToCloneStoreIfChanged.
        val languageChanged = hasLanguageChanged(languageCode)
        localeSharedPreferences.setLanguageSelected(languageCode)

        if (languageChanged) {
            Timber.i("Clearing language cache")
            cachedDataClearer.clearOnLanguageChange()
        }
    }

    fun hasLanguageChanged(languageCode: String): Boolean {
        val previousLanguage = getDefaultLanguageCode()
        val languageSelected = localeSharedPreferences.getLanguageSelected()

        // Example: enabled languages hold the device language "fr", nothing saved. Passing "fr"
        // gives false, passing "de" gives true.
        return !(languageSelected == null && languageCode == previousLanguage) &&
            languageSelected != languageCode
    }

    fun getLocale(): Locale =
        getLanguageCode().let { languageCode ->
            try {
                // Any failure converting the code falls back to the device locale instead of
                // propagating.
                LanguageCode.getByCode(languageCode)
                    .toLocale()
            } catch (e: Throwable) {
                Timber.e("Failed to convert language to locale: $languageCode")
                Locale.getDefault()
            }
        }
}
