/*
 * Hosts the settings screen as a dialog whose Compose content is wrapped in the venn theme
 * renderer. The container type is read from the arguments bundle, which the factory fills in. It
 * decides both the checked state and whether an empty prompt pops the back stack. After the view
 * is created, the cart is reset and the view model's event flow is collected while the lifecycle
 * is started.
 */
package app.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.crypto.Checkable
import app.dropdown.VennIconProvider
import app.dropdown.renderVenn
import app.venn.core.AppSettings
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import com.dorravex.presentation.settings.SettingsViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import settings.SettingsPrompt

class SettingsFragmentContainer: HiltBaseDialog(), Checkable {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var vennNavigation: BasketStore

    @Inject
    lateinit var vennIconProvider: VennIconProvider

    @Inject
    lateinit var vennSharedPreferences: AppSettings

    internal val fragmentType: ContainerType by lazy {
        // A missing or wrongly typed argument falls back to EMBEDDED, so requireNotNull never
        // fails here.
        requireNotNull((arguments?.get("BUNDLE_TYPE") as? ContainerType) ?: ContainerType.EMBEDDED) { "BUNDLE_TYPE" }
    }

    internal val viewModel: SettingsViewModel by viewModels()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext()).apply {
            setContent {
                renderVenn(vennConfig) {
                    Column(
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp, top = 40.dp)
                            .background(color = Color.White)
                            .fillMaxSize()
                    ) {
                        SettingsContent(fragment = this@SettingsFragmentContainer)
                    }
                }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including when the view is rebuilt after a
        // configuration change.
        vennSharedPreferences.resetCart()

        // launchWhenStarted suspends collection while the lifecycle is below STARTED.
        lifecycleScope.launchWhenStarted {
            // collectLatest cancels the handling of an event if a newer one arrives first.
            viewModel.eventFlow.collectLatest {
                when (it) {
                    is SettingsPrompt.Empty -> {
                        (activity as? PushSettingsCallback)?.dismissSettings()
                        // Only embedded mode pops the parent stack. Full-screen mode relies on the
                        // activity callback alone.
                        if (fragmentType == ContainerType.EMBEDDED) parentFragmentManager.popBackStack()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun getScreenName(): String = "settings"

    override fun isChecked() = fragmentType == ContainerType.FULL_SCREEN

    enum class ContainerType {
        EMBEDDED, FULL_SCREEN
    }

    object SettingsFragmentFactory {
        /**
         * The type is stored under the same key that fragmentType reads.
         */
        fun newInstance(type: ContainerType) = SettingsFragmentContainer().apply {
            arguments = bundleOf("BUNDLE_TYPE" to type)
        }
    }

    companion object {
        const val ZERO = 0
    }

}
