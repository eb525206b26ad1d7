/*
 * Actions for applying a push toggle or closing the settings.
 */
package app.settings

import com.dorravex.model.config.PushSettingType

interface PushSettingsCallback {
    fun updatePushSetting(type: PushSettingType, enabled: Boolean)
    fun dismissSettings()
}
