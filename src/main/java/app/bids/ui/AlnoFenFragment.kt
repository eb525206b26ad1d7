/*
 * Builds the whole screen in Compose. onCreateView returns a ComposeView that renders BidsRoot
 * inside the configured Venn theme and passes it the view model's uiState as Compose state, so the
 * screen redraws on every new state. The fragment passes itself to BidsRoot as host and, as a
 * CardInteractionListener, gets the card callbacks. Of those, only onCardSettled acts: it opens
 * the settled card's product through the navigator.
 */
package app.bids.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.calendar.AppNavigator
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.dropdown.VennIconProvider
import app.dropdown.renderVenn
import app.preferences.ShopifySessionStore
import app.product3.ProductState
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import com.dorravex.presentation.user.bids.AlnoFenViewModel
import javax.inject.Inject

/**
 * The signed-in customer's auction bids, each on its product's card (AppNavigator opens it when
 * the config names a bids screen theme). A card that is clicked opens its product.
 */
class AlnoFenFragment : HiltOrderHistoryFragment(), CardInteractionListener {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var cardProvider: ProductCardFactory

    @Inject
    lateinit var shopifyPrefs: ShopifySessionStore

    @Inject
    lateinit var router: AppNavigator

    @Inject
    lateinit var basketStore: BasketStore

    @Inject
    lateinit var vennIconProvider: VennIconProvider

    /**
     * viewModels ties the view model to this fragment, so it survives the view being rebuilt, for
     * example on rotation.
     */
    private val viewModel by viewModels<AlnoFenViewModel>()

    override fun getScreenName(): String = "AlnoFenFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                renderVenn(vennConfig) {
                    // collectAsState subscribes for as long as this composition lives and hands
                    // BidsRoot the latest value.
                    BidsRoot(host = this@AlnoFenFragment, layoutState = viewModel.uiState.collectAsState())
                }
            }
        }

    override fun onCardSettled(state: ProductState) {
        router.showOption(state.id, false)
    }

    /**
     * Taps, dismissals, swipes and index changes do nothing on this screen.
     */
    override fun onCardTapped(state: ProductState) {
    }

    override fun onCardDismissed(state: ProductState) {
    }

    override fun onCardSwiped(state: ProductState) {
    }

    override fun onCardIndexChanged(index: Int, state: ProductState) {
    }
}
