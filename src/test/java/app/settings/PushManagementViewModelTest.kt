/*
 * Checks PushManagementViewModel against a config proxy and real preferences. With nothing stored,
 * the list comes from the config's push settings, all enabled. updateLocalSetting writes the
 * changed list to notificationList, and a new view model reads that stored list instead of the
 * config. The proxy answers only getInfo and throws for any other method, so reading any other
 * config fails the test.
 */
package app.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.LocalPushSettings
import app.preferences.VennSharedPreferencesImpl
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.PushSettingType
import com.dorravex.model.config.PushSettings
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 53: the push settings list, seeded from the config, and its switches kept on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushManagementViewModelTest {
    private val vennConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VennConfig::class.java)) { _, method, _ ->
        if (method.name == "getInfo") InfoConfig(pushSettings = listOf(
            PushSettings(type = PushSettingType.allPush, title = "All"),
            PushSettings(type = PushSettingType.topic, title = "Offers", topic = "offers"),
            PushSettings(type = PushSettingType.morningReminder, title = "Morning")))
        else throw UnsupportedOperationException(method.name)
    } as VennConfig
    private val settings = VennSharedPreferencesImpl(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("push", Context.MODE_PRIVATE))

    @Test
    fun settingsStartFromTheConfigAllOnAndEachSwitchIsStored() {
        val viewModel = PushManagementViewModel(vennConfig, settings)
        // There are three config entries, each starting enabled, and the second keeps its topic
        // name.
        assertEquals(listOf(true, true, true), viewModel.pushSettings.value.map { it.isEnable })
        assertEquals("offers", viewModel.pushSettings.value[1].topic)

        // Switching the topic entry off changes only that entry; the morning reminder stays on.
        runBlocking { updateLocalSetting(PushSettingType.topic, viewModel.pushSettings.value.toMutableList(), false, viewModel) }
        assertEquals(listOf(true, false, true), settings.notificationList.map { it.isEnable })

        // a new screen shows the stored choices, not the config's
        assertEquals(listOf(true, false, true), PushManagementViewModel(vennConfig, settings).pushSettings.value.map { it.isEnable })
    }

    @Test
    fun theAllSwitchTurnsEverySettingOff() {
        val viewModel = PushManagementViewModel(vennConfig, settings)
        // Switching allPush off disables every entry, including the two that are not allPush.
        runBlocking { updateLocalSetting(PushSettingType.allPush, viewModel.pushSettings.value.toMutableList(), false, viewModel) }
        assertEquals(listOf(false, false, false), settings.notificationList.map(LocalPushSettings::isEnable))
    }
}
