/*
 * Presents product variation choices in a bottom sheet whose content is a Compose tray drawn from
 * the state of the activity-scoped product view model. The tray collects that state itself, while
 * onViewCreated watches the view model's events. Every event closes the sheet, and a basket-update
 * event first passes its result to the injected handler.
 */
package app.modular.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.crypto.AddToBasketResultHandler
import app.venn.core.VennConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import presentation.product.state.ProductViewState
import presentation.product.state.ViewState

/**
 * Bottom sheet fragment for product variation selection.
 */
class VariationSelectorBottomSheet : BaseHiltBottomSheet() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var addToBasketViewUtil: AddToBasketResultHandler

    // Shared with the hosting activity's product screen.
    val viewModel: ModularProductViewViewModel by viewModels<ModularProductViewViewModel>(
        ownerProducer = { requireActivity() }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) : View {
        return ComposeView(requireContext()).apply {
            setContent {

                // Until the flow emits, the tray is drawn with Loading as its state.
                val state by viewModel.state.collectAsState(ViewState.Loading)
                // The theme is null when the product page theme is absent, and the tray is then
                // given null.
                val variationSelectorTrayTheme =
                    vennConfig.theme2.productPageTheme?.variationSelectorTrayTheme

                // A tapped row is selected and added to the basket; the tray's button adds the selection.
                VariationSelectorTray(variationSelectorTrayTheme, vennConfig, state, onDismiss = { dismiss()},
                    onItemClicked = ProductViewUpdater(this@VariationSelectorBottomSheet),
                    onAddToBasket = ProductViewRefresher(this@VariationSelectorBottomSheet))
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs on the fragment's lifecycleScope, not the view's lifecycle.
        viewModel.events.onEach {
            when (it) {
                is ProductViewState.BasketUpdated -> {
                    // Only basket-update results reach the handler. Other events are ignored apart
                    // from closing the sheet.
                    addToBasketViewUtil.handleAddToBasketResult(it.result)
                }

                else -> {
                    // no-op
                }
            }
            // Runs after the when for every event type, so even ignored events dismiss the sheet.
            dismiss()
        }.launchIn(lifecycleScope)

    }
}
