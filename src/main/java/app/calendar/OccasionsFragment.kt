/*
 * Hosts the occasions screen as a Compose view inside a Hilt fragment whose injected fields are
 * configuration, basket, icon, action and card dependencies. The view model comes lazily from
 * viewModels(). onCreateView forces it into existence before setContent. It then renders
 * OccasionsScreenContent with the card-system local set to true and passes the fragment itself, so
 * the content can reach these injected members.
 */
package app.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.cards.ui.LocalCardSystemEnabled as LocalCardEnabled
import app.cards.ui.ProductCardFactory
import app.crypto.Checkable
import app.dropdown.VennIconProvider
import app.productgrid.ProductActionHandler
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import com.dorravex.android.ui.OccasionsViewModel
import javax.inject.Inject

class OccasionsFragment : HiltOccasionsFragment(), Checkable {

    override fun getScreenName() = "Occasions"

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var basketStore: BasketStore

    @Inject
    lateinit var vennIconProvider: VennIconProvider

    @Inject
    lateinit var productActionHandler: ProductActionHandler

    @Inject
    lateinit var productCardProvider: ProductCardFactory

    val viewModel: OccasionsViewModel by viewModels()

    /**
     * This screen always reports false here.
     */
    override fun isChecked(): Boolean =
        false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) =
        ComposeView(requireContext()).apply {
            // Made before the composition: a state made inside it and set by the load's thread
            // before it is applied counts as no change, so the spinner would stay.
            viewModel
            setContent {
                // Every composable below this point reads the card system as enabled, whatever an
                // outer provider says.
                CompositionLocalProvider(LocalCardEnabled provides true) {
                    OccasionsScreenContent(this@OccasionsFragment)
                }
            }
        }
}
