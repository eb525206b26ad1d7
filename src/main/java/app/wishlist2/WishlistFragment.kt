/*
 * Builds its UI as a ComposeView. onCreateView reads the toolbar style and title that newInstance
 * stored, then picks the theme variant and wishlist theme from VennConfig. It renders the header
 * above content chosen by the view model's uiState. onViewCreated then attaches the effect
 * observer to the view lifecycle. The lateinit fields are filled by HiltWishlistFragment's
 * injection on attach, before either method runs.
 */
package app.wishlist2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.calendar.AppNavigator
import app.callbacks2.LocalWishlistTheme
import app.cards.ui.ProductCardFactory
import app.crypto.AddToBasketResultHandler
import app.crypto.ThemeVariant
import app.crypto.ToolbarStyle
import app.dropdown.ButtonList
import app.dropdown.VennIconProvider
import app.dropdown.renderVenn
import app.productgrid.ProductActionHandler
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import app.wishlist.ui.WishlistHeader
import app.wishlist.ui.WishlistScreen
import app.wishlist3.WishlistTheme
import app.wishlist4.WishlistState
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import com.dorravex.presentation.wishlist.WishlistViewModel

/**
 * The wishlist screen (AppNavigator opens it where the bottom navigation has no tabs): the header,
 * then the saved products on cards with the upsell row, or the theme's empty state. Card effects
 * (open a product, the basket result, the variation and restock sheets) go through WishlistEffectObserver.
 */
class WishlistFragment : HiltWishlistFragment() {

    lateinit var resourceProvider: VennIconProvider
    lateinit var vennConfig: VennConfig
    lateinit var buttonLinker: BasketStore
    lateinit var productCardProvider: ProductCardFactory
    lateinit var tracker: AppNavigator
    lateinit var interactionListener: ProductActionHandler
    lateinit var actionHandler: AddToBasketResultHandler

    /**
     * viewModels() scopes WishlistViewModel to this fragment, while modularViewModelLazy is shared
     * with the activity. It is a field so that WishlistEffectObserver can reach it from Java.
     */
    private val viewModel: WishlistViewModel by viewModels()
    @JvmField
    val modularViewModelLazy = activityViewModels<ModularProductViewViewModel>()

    override fun getScreenName(): String = "wishlist"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing style argument falls back to UppercaseTitle. A stored name that matches no
        // ToolbarStyle constant makes valueOf throw IllegalArgumentException.
        val style = ToolbarStyle.valueOf(requireArguments().getString(BUNDLE_STYLE) ?: ToolbarStyle.UppercaseTitle.name)
        val title = requireArguments().getString(BUNDLE_TITLE)
        // The configured wishlist variant picks the theme; an unknown or missing one takes the default theme.
        val variant = ThemeVariant.values().firstOrNull { it.key == vennConfig.info.screenConfigurations["wishlist"] } ?: ThemeVariant.DEFAULT
        // If the themes map has no entry for the variant's key, a default-constructed
        // WishlistTheme is used.
        val theme = vennConfig.analytics.wishlist.themes[variant.key] ?: WishlistTheme()
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the content each time uiState emits, so the body below
                // switches between loading, ready and empty as the state changes.
                val state by viewModel.uiState.collectAsState()
                renderVenn(vennConfig, variant) {
                    CompositionLocalProvider(LocalWishlistTheme provides theme) {
                        Column {
                            WishlistHeader(style, theme, buttonLinker, title, true)
                            when (val current = state) {
                                is WishlistState.Ready -> WishlistScreen(viewModel, variant, vennConfig, productCardProvider, theme, current, interactionListener)
                                is WishlistState.Empty -> ButtonList(Modifier, theme.emptyState, stringResource(R.string.no_favourites), buttonLinker)
                                // While loading, only the header is shown.
                                WishlistState.Loading -> Unit
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to the view. Effects stop when the
        // view is destroyed, and a recreated view gets a fresh observer rather than a second one.
        viewModel.eventsLiveData.observe(viewLifecycleOwner, WishlistEffectObserver(this))
    }

    companion object Factory {
        const val DEFAULT_FLAGS = 0
        private const val BUNDLE_STYLE = "BUNDLE_FRAGMENT_STYLE"
        private const val BUNDLE_TITLE = "BUNDLE_FRAGMENT_TITLE"

        /**
         * The style is stored by its enum name so onCreateView can restore it with valueOf. A null
         * title is stored as null and reaches WishlistHeader as is.
         */
        fun newInstance(style: ToolbarStyle, title: String?) = WishlistFragment().apply {
            arguments = bundleOf(BUNDLE_STYLE to style.name, BUNDLE_TITLE to title)
        }
    }
}
