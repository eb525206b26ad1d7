/*
 * Hilt-injected fragment whose whole UI is a Compose tree. The pickup model is scoped to this
 * fragment, while the basket model is shared through the activity. Injected theme config, icon
 * provider, basket store and price formatter are handed into the tree built in onCreateView.
 * Loading starts in onCreate, basket events are watched from onViewCreated for as long as the view
 * lives, and checkout is cancelled in onDestroyView.
 */
package com.dorravex.ui.storepickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout4.loadData
import com.dorravex.presentation.basket.BasketViewModel
import com.dorravex.presentation.storepickup.StorePickupViewModel
import app.core.AppConfig
import app.venn.core.BasketStore as ButtonLinker
import app.venn.core.AppSettings as PageLinker
import app.venn.core.PriceFormatter
import dagger.hilt.android.AndroidEntryPoint
import app.dropdown.renderVenn as AppTheme
import app.dropdown.VennIconProvider as ResourceProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.crypto.ShopView as Router

@AndroidEntryPoint
class StorePickupFragment : HiltFragmentBase() {
    val viewModel by viewModels<StorePickupViewModel>()
    /**
     * Because the owner is the activity, this instance outlives the fragment's view and is shared
     * with other fragments of that activity.
     */
    val basketViewModel by viewModels<BasketViewModel>(ownerProducer = { requireActivity() })

    @Inject
    lateinit var resourceProvider: ResourceProvider
    @Inject
    lateinit var pageLinker: PageLinker
    @Inject
    lateinit var appConfig: AppConfig
    @Inject
    lateinit var buttonLinker: ButtonLinker
    @Inject
    lateinit var localFormat: PriceFormatter
    @Inject
    lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope cancels this load when the fragment is destroyed, and a recreated
        // fragment starts it again.
        lifecycleScope.launch { viewModel.loadData() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The theme wraps the scaffold, so both the icon provider and the content
                // composables see it.
                AppTheme(appConfig) {
                    PickupScaffold(resourceProvider) {
                        PickupContent(buttonLinker, viewModel, basketViewModel, localFormat)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // This runs every time the view is torn down, including when the fragment goes to the back
        // stack.
        basketViewModel.cancelCheckout()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With viewLifecycleOwner the observer is removed when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        basketViewModel.events.observe(viewLifecycleOwner, BasketStateObserver(this))
    }

    override fun getScreenName(): String = "store_pickup"
}
