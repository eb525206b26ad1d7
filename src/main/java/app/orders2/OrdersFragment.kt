/*
 * Lists orders and picks the load filter from the OrdersRoute passed to newInstance. The route
 * travels in the arguments bundle under "BUNDLE_SOURCE_KEY" and is read lazily in onCreate to
 * start the view model load. The view then renders OrderScreen from the collected uiState with the
 * configured orders theme. Tapping an order passes its orderId to the AppNavigator.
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
import app.orders2.OrdersThemeHolder.LocalOrdersTheme
import library.theme.orders.OrdersTheme
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.crypto.AnalyticsTracker
import app.calendar.AppNavigator
import app.dropdown.renderVenn
import app.orders.FilterType
import androidx.lifecycle.lifecycleScope
import app.orders.loadDataSuspend
import kotlinx.coroutines.launch
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import com.dorravex.presentation.orders.OrdersViewModel

class OrdersFragment : HiltComposeFragment() {

    /**
     * Throws ClassCastException when the component is not an OrdersFragmentInjector.
     */
    override fun inject(component: Any) = (component as OrdersFragmentInjector).injectOrdersFragment(this)

    lateinit var vennConfig: VennConfig
    lateinit var analytics: AppNavigator
    lateinit var buttonLinker: BasketStore
    lateinit var analyticsService: AnalyticsTracker

    private val viewModelProvider by viewModels<OrdersViewModel>()
    /**
     * A missing bundle, a missing key or a value of another type all fall back to DetailRoute.
     */
    private val source by lazy { arguments?.get("BUNDLE_SOURCE_KEY") as? OrdersRoute ?: OrdersRoute.DetailRoute }
    companion object OrdersFragmentFactory {
        /**
         * The index that the call named OrdersScreen took; OrderScreen, which draws the list, needs none.
         */
        const val defaultIndex = 0

        fun newInstance(source: OrdersRoute): OrdersFragment {
            return OrdersFragment().apply {
                // bundleOf throws IllegalArgumentException if the route's type is not one a Bundle
                // can hold.
                val args = bundleOf(
                    "BUNDLE_SOURCE_KEY" to source
                )
                arguments = args
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        analyticsService.trackScreenView(OrdersFragment::class.java, screenName())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DetailRoute loads ClosedFilter and ListRoute loads OpenFilter, so a fragment created
        // without arguments loads closed orders.
        val filter = when (source) {
            is OrdersRoute.DetailRoute -> FilterType.ClosedFilter
            is OrdersRoute.ListRoute -> FilterType.OpenFilter
        }
        lifecycleScope.launch { viewModelProvider.loadDataSuspend(filter) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                renderVenn(vennConfig) {
                    // The list screen (OrderScreen) in the configured hypatia theme; a tapped order opens its screen.
                    CompositionLocalProvider(LocalOrdersTheme provides (vennConfig.theme2.ordersTheme["hypatia"] ?: OrdersTheme())) {
                        // Each uiState emission recomposes OrderScreen with the new value. The
                        // click lambda receives the tapped order and passes on only its orderId.
                        OrderScreen(viewModelProvider.uiState.collectAsState().value, buttonLinker) { analytics.openScreen(it.orderId) }
                    }
                }
            }
        }
    }

    fun screenName() = "orders"
}
