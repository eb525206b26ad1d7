/*
 * Holds seven locale-related dependencies as one immutable value, among them the store key
 * provider, locale helper, locale preferences and app settings.
 */
package app.di

import app.currency.ProIpClient
import app.preferences.LocalePreferences
import app.subscription.VennEndpointClient
import app.venn.core.AppSettings

class LocaleSetup(
    val storeKeyProvider: StoreKeyProvider,
    val localeSettings: AppNameProvider,
    val localeUtil: @JvmSuppressWildcards LocaleUtil,
    val analytics: VennEndpointClient,
    val localeSharedPreferences: LocalePreferences,
    val vennSharedPreferences: @JvmSuppressWildcards AppSettings,
    val bootstrapConfig: ProIpClient,
)
