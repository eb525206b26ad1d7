/*
 * Hosts the loyalty screen in Compose inside a view-based fragment. onCreateView inflates the
 * layout and stores the Compose host in binding, and Android calls it before onViewCreated, which
 * reads binding. In onViewCreated the content picks a loyalty theme variant from the screen
 * configuration and takes its navigation bar theme. It flattens the configured loyalty pages into
 * one module list and collects the view model's state. These go to ModulesScreen, with the
 * injected icon provider supplied through LocalWishlistIcons.
 */
package app.modules

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.viewbinding.ViewBindings
import app.crypto.Checkable
import app.crypto.ThemeVariant
import app.dropdown.LocalThemeConfig
import app.dropdown.LocalWishlistIcons
import app.dropdown.VennIconProvider
import app.dropdown.renderVenn
import app.insets.SetWindowInsets
import app.module.view.ModuleViewFactory
import app.signup.ComposeHostBinding
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.loyalty.LoyaltyViewModel
import javax.inject.Inject

class LoyaltyFragment : HiltBaseFragment(), Checkable {

    override fun getScreenName() = "loyalty"
    /**
     * Always reports unchecked, whatever the screen state.
     */
    override fun isChecked(): Boolean = false

    @Inject
    lateinit var config: VennConfig

    @Inject
    lateinit var sharedConfig: BasketStore

    @Inject
    lateinit var resourceProvider: VennIconProvider

    @Inject
    lateinit var navigator: ModuleViewFactory
    private lateinit var binding: ComposeHostBinding

    /**
     * Scoped to this fragment, so the view model and its state outlive view recreation but not the
     * fragment.
     */
    private val viewModel by viewModels<LoyaltyViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_loyalty, container, false)
        // A layout without contentView fails fast here, and the message includes that view's
        // resource name.
        val contentView = ViewBindings.findChildViewById<ComposeView>(view, R.id.contentView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.contentView))
            )
        // Assumes the layout's root is a ConstraintLayout; any other root throws
        // ClassCastException.
        val root = view as ConstraintLayout
        binding = ComposeHostBinding(0, contentView, root)
        return root
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.contentView as ComposeView).setContent {
            renderVenn(config) {
                // Uses the loyalty theme named in the screen configuration, or the default one
                val key = config.info.screenConfigurations["loyaltyTheme"] as String?
                val configuredVariant = key?.let { k -> ThemeVariant.values().find { it.key == k } }
                // The hypatia theme is used when no key is configured or the key names no theme
                // variant.
                val themeVariant = configuredVariant ?: ThemeVariant.HYPATIA
                // Null when the theme config has no entry for the chosen variant's key, which
                // makes navTheme null as well.
                val theme =
                    LocalThemeConfig.current.loyaltyTheme[themeVariant.key]
                val navTheme = theme?.navigationBar
                val modules =
                    config.info.loyaltyPages?.flatten()
                // Shows Loading until the view model emits, and collection pauses while the
                // lifecycle is below STARTED.
                val uiState by viewModel.state.collectAsStateWithLifecycle(LoyaltyState.Loading)
                CompositionLocalProvider(
                    LocalWishlistIcons provides resourceProvider
                ) {
                    SetWindowInsets {
                        // The fragment itself is passed as the first argument, alongside a
                        // navigation theme and module list that may both be null.
                        ModulesScreen(
                            this@LoyaltyFragment,
                            navTheme,
                            uiState,
                            modules
                        )
                    }
                }
            }
        }
    }
}
