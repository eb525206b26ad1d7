package app.orders2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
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

    override fun inject(component: Any) = (component as OrdersFragmentInjector).injectOrdersFragment(this)

    lateinit var vennConfig: VennConfig
    lateinit var analytics: AppNavigator
    lateinit var buttonLinker: BasketStore
    lateinit var analyticsService: AnalyticsTracker

    private val viewModelProvider by viewModels<OrdersViewModel>()
    /**
     * A missing argument or a non-OrdersRoute value falls back to DetailRoute.
     */
    private val source by lazy { arguments?.get("BUNDLE_SOURCE_KEY") as? OrdersRoute ?: OrdersRoute.DetailRoute }
    companion object OrdersFragmentFactory {
        /**
         * Passed unchanged to OrdersScreen on every composition.
         */
        const val defaultIndex = 0

        fun newInstance(source: OrdersRoute): OrdersFragment {
            return OrdersFragment().apply {
                // Kept in arguments so the route survives recreation. bundleOf throws
                // IllegalArgumentException for types a Bundle cannot hold.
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
        // DetailRoute maps to ClosedFilter and ListRoute to OpenFilter. With no else branch, a new
        // OrdersRoute subtype needs a case here.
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
                    OrdersScreen(analytics, defaultIndex)
                }
            }
        }
    }

    fun screenName() = "orders"
}
