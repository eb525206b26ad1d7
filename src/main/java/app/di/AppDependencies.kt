/*
 * Bundles the app settings, config and application instance into one value that is passed around
 * as a unit.
 */
package app.di

import app.venn.core.AppSettings
import app.venn.core.VennConfig
import com.dorravex.android.application.MainApplication

class AppDependencies(
    val vennSharedPreferences: AppSettings,
    val vennConfig: VennConfig,
    val mainApplication: MainApplication,
)
