/*
 * Resolves language and country from locale preferences, falling back to the config's languages
 * and country mappings and then to the device locale. Store choices write storeKeyOverride with a
 * synchronous commit, and a forced switch first clears data through CachedDataClearer.
 */
package app.di

import androidx.core.content.edit
import app.preferences.LocalePreferences
import app.venn.core.LocaleProvider
import app.venn.core.VennConfig
import com.neovisionaries.i18n.LanguageCode
import com.dorravex.model.config.InfoConfig
import java.util.Locale
import timber.log.Timber

class LocaleUtil(
    val vennConfig: VennConfig,
    val localeSharedPreferences: LocalePreferences,
    val cacheClearer: CachedDataClearer
) : LocaleProvider {

    /**
     * Clearing comes first, so the override is saved only after the old store's data is wiped.
     */
    suspend fun forceSwitchToCloneStore(storeKey: String) {
        Timber.d("Clearing cache")
        cacheClearer.clearOnStoreChange()
        Timber.d("Force switching to clone store $storeKey")
        localeSharedPreferences.preferences.edit().putString("storeKeyOverride", storeKey).commit()
    }

    override fun getLocale(): Locale {
        val prefLocale = localeSharedPreferences.preferences.getString("languageSelected", null)
        // A null or empty saved value falls back to getDefaultLanguage; a code the lookup cannot
        // convert ends in the catch and yields the device locale.
        val languageCode = if (prefLocale.isNullOrEmpty()) getDefaultLanguage() else prefLocale
        return try {
            LanguageCode.getByCode(languageCode).toLocale()
        } catch (e: Throwable) {
            Timber.e("Failed to convert language to locale: $languageCode")
            Locale.getDefault()
        }
    }

    fun getSelectedCountry(): String {
        val country = localeSharedPreferences.preferences.getString("storeLocationSelected", null)
        return if (!country.isNullOrEmpty()) country else {
            val defaultCountry = getDefaultCountry()
            if (!defaultCountry.isNullOrEmpty()) defaultCountry else Locale.getDefault().country
        }
    }

    /**
     * Returns the country key that shares the store key mapped under default, e.g. {default: s1,
     * US: s1, CA: s2} gives US; returns null if there is none.
     */
    fun getDefaultCountry(): String? {
        val defaultCountryCode = vennConfig.info.countryMappings["default"]

        return vennConfig.info.countryMappings.entries
            .find { it.value == defaultCountryCode && it.key != "default" }
            ?.key
    }

    fun getDefaultLanguage() =
        if (vennConfig.info.enabledLanguages.contains(Locale.getDefault().language)) {
            Locale.getDefault().language
        } else {
            "en"
        }

    fun isCountryChanged(countryCode: String): Boolean {
        val selectedCountry = localeSharedPreferences.preferences.getString("storeLocationSelected", null)
        // Saved CA with code CA gives false; nothing saved with a code equal to the default
        // country also gives false; any other mismatch gives true.
        return !(selectedCountry == null && countryCode == getDefaultCountry()) && selectedCountry != countryCode
    }

    fun isLanguageChanged(language: String): Boolean {
        val defaultLang = getDefaultLanguage()
        val selectedLanguage = localeSharedPreferences.preferences.getString("languageSelected", null)
        return !(selectedLanguage == null && language == defaultLang) && selectedLanguage != language
    }

    /**
     * A missing or empty mapping returns without writing; otherwise the country is applied
     * asynchronously and the store key is committed.
     */
    fun setStoreLocation(infoConfig: InfoConfig, countryCode: String) {
        val storeKey = infoConfig.countryMappings[countryCode]

        if (storeKey.isNullOrEmpty()) {
            Timber.e("Attempted to switch to country code that doesnt exist in mappings on startup")
            return
        }

        localeSharedPreferences.preferences.edit { putString("storeLocationSelected", countryCode) }
        localeSharedPreferences.preferences.edit().putString("storeKeyOverride", storeKey).commit()
    }

}
