/*
 * Holds the push-notification list as a state flow. It is seeded from stored preferences or, when
 * those are empty, from config entries that all start enabled.
 */
package app.settings

import androidx.lifecycle.ViewModel
import app.model.LocalPushSettings
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import kotlinx.coroutines.flow.MutableStateFlow

class PushManagementViewModel(
    private val vennConfig: VennConfig,
    val vennSharedPreferences: AppSettings
) : ViewModel() {

    val pushSettings = MutableStateFlow(vennSharedPreferences.notificationList)
    /**
     * Refers to the same flow instance as pushSettings, so writes through it reach collectors of
     * pushSettings.
     */
    var mutablePushSettings = pushSettings

    init {
        if (pushSettings.value.isEmpty()) {
            if (vennConfig.info.pushSettings.isNotEmpty()) {
                // A null type throws; a null title or topic gets a fallback text.
                mutablePushSettings.value = vennConfig.info.pushSettings.map { setting ->
                    LocalPushSettings(setting.type!!, true, setting.title ?: "Something wrong", setting.topic ?: "Something wrong")
                }
            }
        } else {
            mutablePushSettings.value = vennSharedPreferences.notificationList
        }
    }
}
