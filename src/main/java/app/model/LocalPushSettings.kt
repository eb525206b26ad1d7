/*
 * Serializable record of one push-notification setting: its type, on/off flag, title and topic.
 */
package app.model

import com.dorravex.model.config.PushSettingType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding needs all four keys; type, isEnable and title stay mutable,
 * while topic is fixed.
 */
@Serializable
@SerialName("com.dorravex.model.LocalPushSettings")
data class LocalPushSettings(
    var type: PushSettingType,
    var isEnable: Boolean,
    var title: String,
    val topic: String,
)
