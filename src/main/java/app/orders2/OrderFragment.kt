/*
 * Shows one order, chosen by the "orderID" argument, from the closed-orders data loaded by the
 * OrdersViewModel. The fragment is filled by inject, records a screen view on attach and starts
 * the load in onCreate. It then draws through Compose only when the screen config, the theme and
 * the loaded state all match. Until the view model reports OrdersState.Ready with a matching
 * order, nothing is composed inside renderVenn.
 */
package app.orders2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.cards.ui.ProductCardFactory
import app.crypto.AnalyticsTracker
import app.crypto.ThemeVariant
import app.dropdown.renderVenn
import app.orders.FilterType
import androidx.lifecycle.lifecycleScope
import app.orders.loadDataSuspend
import kotlinx.coroutines.launch
import app.orders.OrdersState
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import com.dorravex.presentation.orders.OrdersViewModel

class OrderFragment : HiltComposeFragment() {

    /**
     * The cast throws ClassCastException for any component that is not an OrdersFragmentInjector.
     */
    override fun inject(component: Any) = (component as OrdersFragmentInjector).injectOrderFragment(this)
    lateinit var vennConfig: VennConfig
    lateinit var buttonLinker: BasketStore
    lateinit var analyticsService: AnalyticsTracker
    lateinit var productListener: ProductEventHandler

    lateinit var eventsLinker: ProductCardFactory

    private val viewModelProvider by viewModels< OrdersViewModel >()
    /**
     * Read once, at first use during composition. If the arguments bundle or the key is missing,
     * the !! throws NullPointerException.
     */
    private val orderId: String by lazy { arguments?.getString("orderID")!! }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // analyticsService is lateinit, so it must be assigned by the time super.onAttach returns,
        // or this line throws UninitializedPropertyAccessException.
        analyticsService.trackScreenView(OrderFragment::class.java, screenName())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Always loads with ClosedFilter. The coroutine is tied to the fragment's lifecycle and is
        // cancelled when the fragment is destroyed.
        lifecycleScope.launch { viewModelProvider.loadDataSuspend(FilterType.ClosedFilter) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                renderVenn(vennConfig) {

                    val screenStyle = vennConfig.info.screenConfigurations["orderScreen"] as? String
                    // Nothing is drawn when the style is absent, is not a String, or matches no
                    // ThemeVariant key, because each of these gives null here.
                    val orderTheme = screenStyle?.let { style -> ThemeVariant.entries.firstOrNull { it.key == style } }

                    if (orderTheme != null) {
                        val orderThemes = vennConfig.theme2.orderTheme
                        val themeSettings = orderThemes[orderTheme.key]

                        if (themeSettings != null) {
                            // Collecting here recomposes this block on each uiState emission, so
                            // the order appears once a Ready state with a matching orderId
                            // arrives.
                            val viewState = viewModelProvider.uiState.collectAsState()
                            val orders = (viewState.value as? OrdersState.Ready)?.orders
                            val order = orders?.firstOrNull { it.orderId == orderId }

                            order?.let {
                                CompositionLocalProvider(OrderThemeHolder.orderTheme provides themeSettings) {
                                    OrderListBody(
                                        themeVariant = orderTheme,
                                        order = it,
                                        fragment = this@OrderFragment
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun screenName() = "order"
}
