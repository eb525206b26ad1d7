package app.di

import app.venn.core.AppSettings
import app.venn.core.VennConfig
//WAITS: import com.dorravex.android.application.MainApplication

/**
 * Only holds the settings, the config and the application.
 */
class AppConfigDependencies(
    val vennSharedPreferences: AppSettings,
    val vennConfig: VennConfig,
//WAITS:     val mainApplication: MainApplication
)
