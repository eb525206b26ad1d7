package app.di

import app.venn.core.AppSettings
import app.venn.core.VennConfig
import com.dorravex.android.application.MainApplication

/**
 * Only holds the settings, the config and the application.
 */
class AppConfigDependencies(
    val vennSharedPreferences: AppSettings,
    val vennConfig: VennConfig,
    val mainApplication: MainApplication
)
