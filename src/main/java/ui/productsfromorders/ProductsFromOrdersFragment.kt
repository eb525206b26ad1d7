/*
 * Hosts the buy-again screen in a Compose view and turns the view model's product actions into
 * navigation. The three lateinit fields are read in onCreateView and in the action collector, so
 * they must be set before the view is created; reading one earlier throws. onCreateView renders
 * the screen content inside renderVenn with vennConfig, and onViewCreated collects productsChannel
 * for the life of the view, sending web-url actions to openUrl and product actions to showOption.
 */
package ui.productsfromorders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.orders2.HiltComposeFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.calendar.AppNavigator
import app.cards.ui.ProductCardFactory
import app.dropdown.renderVenn
import app.orders.products.ProductAction
import app.venn.core.VennConfig
import com.dorravex.presentation.orders.products.ProductsFromOrdersViewModel
import kotlinx.coroutines.launch

/**
 * Buy again: the products of the customer's past orders and the recommended ones. A purchased
 * product opens its web page, a recommended one its product page.
 */
class ProductsFromOrdersFragment : HiltComposeFragment() {

    override fun inject(component: Any) =
        (component as ProductsFromOrdersFragmentInjector).injectProductsFromOrdersFragment(this)

    lateinit var vennConfig: VennConfig
    lateinit var productCardProvider: ProductCardFactory
    lateinit var navigationService: AppNavigator

    val viewModel: ProductsFromOrdersViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The trailing parentheses call what ProductsFromOrdersScreenContent returns for this
            // fragment, so the content is built with the fragment itself.
            setContent { renderVenn(vennConfig) { ProductsFromOrdersScreenContent(this@ProductsFromOrdersFragment)() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collecting in the view lifecycle's scope stops when the view is destroyed, so no action
        // is handled against a torn-down view, and a recreated view starts a fresh collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.productsChannel.collect { action ->
                when (action) {
                    is ProductAction.ToWebUrl -> navigationService.openUrl(action.webUrl, false, true, action.productName)
                    is ProductAction.ToProduct -> navigationService.showOption(action.productId, false)
                }
            }
        }
    }
}
