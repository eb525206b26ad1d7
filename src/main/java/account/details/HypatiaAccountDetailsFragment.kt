/*
 * Hosts the account details UI in a dialog fragment whose view is a ComposeView, with the same
 * layout as the euler content: icon provider, window insets, and a Scaffold with a back-chevron
 * top bar and the "hypatia" navigation bar title. The body shows AccountDetailsScreen with theme2
 * as LocalThemeConfig once the view model's LiveData state has emitted. The four lateinit
 * properties are read inside setContent, so they must be assigned before the view is composed.
 * View model events are observed separately in onViewCreated and handed to answer.
 */
package account.details

import account.details.ui.AccountDetailsScreen
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.di.LocaleUtil
import app.dropdown.TextComposables
import app.dropdown.LocalThemeConfig
import app.dropdown.TopBar
import app.dropdown.VennIconProvider
import app.dropdown.LocalWishlistIcons
import app.dropdown.renderVenn
import app.insets.SetWindowInsets
import app.storeinfo.LinkConfig
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import co.tapcart.app.client.R
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel

class HypatiaAccountDetailsFragment : InjectableDialogFragment() {

    override fun getScreenName() = "account_details"

    /**
     * Created lazily on first access and scoped to this fragment, so the same instance serves both
     * the composed state and the event observer, and it outlives configuration changes.
     */
    private val viewModel: AccountDetailsViewModel by viewModels()

    /**
     * Reading any of these lateinit properties before assignment throws
     * UninitializedPropertyAccessException; the first reads happen when setContent composes.
     */
    lateinit var vennConfig: VennConfig

    lateinit var localeUtil: LocaleUtil

    lateinit var buttonLinker: BasketStore
    lateinit var resourceProvider: VennIconProvider
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // requireContext throws if the fragment is not attached; onCreateView runs only after
        // attach, so the context is present here.
        return ComposeView(requireContext()).apply {
            setContent {
                renderVenn(
                    vennConfig = vennConfig
                ) {
                    // Read from the LocalThemeConfig in effect inside renderVenn's content, not
                    // from theme2; without a "hypatia" entry, theme is null and the title text
                    // falls back to an empty string.
                    val theme = LocalThemeConfig.current.accountDetailsTheme["hypatia"]

                    CompositionLocalProvider(LocalWishlistIcons provides resourceProvider) {
                        SetWindowInsets {
                            // Falls back to the default color when the config has no background color
                            val backgroundColor = vennConfig.theme2.backgroundColor
                                ?.color?.let { ComposeColor(Color.parseColor(it)) } ?: ComposeColor.Unspecified

                            // parseColor above throws IllegalArgumentException for a string it
                            // cannot parse, so a malformed config color fails composition instead
                            // of falling back.
                            Scaffold(
                                topBar = {
                                    TopBar(
                                        theme = theme?.navigationBarTheme,
                                        buttonLinker = buttonLinker,
                                        leadingContent = {
                                            Icon(
                                                painterResource(R.drawable.ic_chevron_left),
                                                null,
                                                Modifier
                                                    .size(24.dp)
                                                    .clickable {
                                                        // Tapping the chevron only hands a LinkConfig of
                                                        // type "back" to the BasketStore dispatch helper
                                                        // along with buttonLinker; the fragment does not
                                                        // dismiss itself here.
                                                        BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, LinkConfig(type = "back"))
                                                    },
                                                ComposeColor.Black,
                                            )
                                        },
                                        mainContent = {
                                            TextComposables.labeledText(
                                                modifier = Modifier.weight(1f, true),
                                                text = theme?.navigationBarTheme?.title?.text ?: "",
                                                style = theme?.navigationBarTheme?.title,
                                            )
                                        },
                                    )
                                },
                                backgroundColor = backgroundColor,
                            ) {
                                // Scoped to the body only, so the top bar above keeps the outer
                                // theme config.
                                CompositionLocalProvider(
                                    LocalThemeConfig provides vennConfig.theme2,
                                ) {
                                    // remember holds one Flow from the LiveData across
                                    // recompositions; while collectAsState still yields its null
                                    // initial value, the early return draws nothing in the body.
                                    AccountDetailsScreen(
                                        viewModel = viewModel,
                                        localeUtil = localeUtil,
                                        state = remember { viewModel.state.asFlow() }.collectAsState(null).value ?: return@CompositionLocalProvider,
                                        theme = theme,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and a
        // recreated view does not stack a second observer. Each view model event is answered as the
        // default screen answers it.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            answer(event)
        }
    }
}
