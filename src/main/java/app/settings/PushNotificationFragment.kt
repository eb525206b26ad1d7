/*
 * Shows the push-notification settings in a bottom sheet built with Compose. The injected view
 * model's flow is collected as state, so each new list it holds recomposes the sheet. While the
 * list is empty, a single loader card is shown. Otherwise each setting gets its own card holding
 * an item that also receives this fragment.
 */
package app.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.ui.SettingsCard
import app.venn.core.AppSettings
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import javax.inject.Inject

class PushNotificationFragment : HiltBaseBottomSheet() {

    @Inject
    lateinit var vennSharedPreferences: AppSettings

    @Inject
    lateinit var vennNavigation: BasketStore

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var viewModel: PushManagementViewModel

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext()).apply {
            setContent {
                // The flow is collected inside the content lambda, so new values recompose the
                // scaffold body under the fixed top bar.
                Scaffold(topBar = { SettingsScaffoldContent() }, content = { paddingValues ->
                    val vennPushSettings = viewModel.pushSettings.collectAsState()

                    when {
                        // An empty list is treated as still loading, and the loader stays until a
                        // non-empty list is set on the flow.
                        vennPushSettings.value.isEmpty() -> {
                            Column(modifier = Modifier.padding(paddingValues)) {
                                SettingsCard {
                                    CommonLoaderIndicator()
                                }
                            }
                        }
                        else -> {
                            // The padding from the scaffold keeps the list clear of the top bar.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(paddingValues)
                            ) {
                                // No key is passed, so items are identified by their position in
                                // the list.
                                items(vennPushSettings.value) { setting ->
                                    SettingsCard {
                                        // Passing the fragment gives the item a reference to this
                                        // sheet's fragment.
                                        PushSettingItem(setting = setting, fragment = this@PushNotificationFragment)
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
        return view
    }

    override fun getScreenName(): String = "PushNotificationManagement"

}
