package app.settings

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.model.LocalPushSettings
import co.tapcart.app.id_QaPyGxehK5.R
import kotlinx.coroutines.launch

/** The push settings screen's bar: its title and a back chevron. */
@Composable
fun SettingsScaffoldContent() {
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    TopAppBar(
        title = { Text(stringResource(R.string.push_notifications)) },
        navigationIcon = { IconButton(onClick = { back?.onBackPressed() }) { TopBarComposables.topBarContent() } },
    )
}

/** Shown while no push settings have been emitted. */
@Composable
fun CommonLoaderIndicator() {
    CircularProgressIndicator()
}

/**
 * A push setting with its switch. Turning it stores the new list (updateLocalSetting) and tells the
 * hosting activity, which subscribes to or leaves the topic.
 */
@Composable
fun PushSettingItem(setting: LocalPushSettings, fragment: PushNotificationFragment) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(setting.title)
        Switch(checked = setting.isEnable, onCheckedChange = { enabled ->
            fragment.lifecycleScope.launch {
                updateLocalSetting(setting.type, fragment.viewModel.pushSettings.value.toMutableList(), enabled, fragment.viewModel)
                (fragment.activity as? PushSettingsCallback)?.updatePushSetting(setting.type, enabled)
            }
        })
    }
}
