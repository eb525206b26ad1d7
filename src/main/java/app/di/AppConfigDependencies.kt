package app.di

import app.venn.core.AppSettings
import app.venn.core.VennConfig
import com.dorravex.android.application.MainApplication

/**
 * Only holds the settings, the config and the application. It declares no members.
 */
class AppConfigDependencies(
    private val vennSharedPreferences: AppSettings,
    private val vennConfig: VennConfig,
    private val mainApplication: MainApplication
)
