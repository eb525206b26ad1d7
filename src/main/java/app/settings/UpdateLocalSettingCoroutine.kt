/*
 * Sets one setting's enabled flag, or every setting's flag for allPush. It then emits the list and
 * saves it to preferences.
 */
package app.settings

import app.model.LocalPushSettings
import com.dorravex.model.config.PushSettingType

suspend fun updateLocalSetting(type: PushSettingType, updatedList: MutableList<LocalPushSettings>, newValue: Boolean, viewModel: PushManagementViewModel) {
    if (type != PushSettingType.allPush) {
        val itemIndex = updatedList.indexOfFirst { it.type == type }
        updatedList[itemIndex] = updatedList[itemIndex].copy(isEnable = newValue)
    } else {
        repeat(updatedList.size) { index ->
            updatedList[index] = updatedList[index].copy(isEnable = newValue)
        }
    }

    viewModel.mutablePushSettings.emit(updatedList)
    // The saved value is read back from the flow after the emit, so it is the list that was just
    // emitted.
    viewModel.vennSharedPreferences.setNotifications(viewModel.mutablePushSettings.value)
}
