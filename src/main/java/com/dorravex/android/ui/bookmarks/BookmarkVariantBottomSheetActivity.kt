package com.dorravex.android.ui.bookmarks

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.basket4.BasketRepository
import app.bookmarks2.HiltBookmarkActivity
import app.crypto.AddToBasketResultHandler
import app.crypto.AnalyticsTracker
import app.model.Bookmark
import app.module.view.ModuleViewFactory
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import app.venn.core.WishlistRepository
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import presentation.product.state.ViewState

/**
 * Sheet that picks the variation of a bookmarked product (opened by BookmarkWithVariationView and
 * Router): it shows the product's colour and variation selectors, and the variation the user picks
 * is stored with the bookmark.
 */
class BookmarkVariantBottomSheetActivity : HiltBookmarkActivity() {

    enum class VariantDialogType { DIALOG_TYPE_BOOKMARK }

    lateinit var linkProvider: AnalyticsTracker
    lateinit var vennConfig: VennConfig
    lateinit var moduleFactory: ModuleViewFactory
    lateinit var profileProvider: WishlistRepository
    lateinit var addToBasketViewUtil: AddToBasketResultHandler
    lateinit var basketRepository: BasketRepository
    lateinit var authRepository: ReactiveSources

    private val productId: String by lazy {
        requireNotNull(intent?.getStringExtra("PRODUCT_ID_EXTRA")) { "PRODUCT_ID_EXTRA" }
    }

    private val bookmarkedVariationId: String? by lazy { intent?.getStringExtra("VARIATION_ID_EXTRA") }

    private val viewModel by viewModels<ModularProductViewViewModel>()

    override fun getScreenName(): String = "bookmark_variation_selector"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(container)
        vennConfig.modules.filter { it.moduleType == "VColourPicker" || it.moduleType == "VSingleVariationSelector" }
            .forEach { config -> moduleFactory.createView(config, this)?.let(container::addView) }
        viewModel.setVisibleProductById(productId, bookmarkedVariationId)
        viewModel.state.filterIsInstance<ViewState.Ready>()
            // The page's later answers (reviews, auction) copy a pick into new states: only a new
            // pick is stored again.
            .distinctUntilChangedBy { it.selectedVariation to it.userInput }.onEach { state ->
            // Only a variation the user chose is stored, in place of the bookmarked one (setBookmark
            // toggles, so the old pair is removed first); the sheet then closes. A product saved
            // without a variation is shown, and handed here, with its first one.
            val variation = state.selectedVariation ?: return@onEach
            if (!state.userInput) return@onEach
            if (variation.variationId != bookmarkedVariationId) {
                val saved = profileProvider.getAll()
                (Bookmark(productId, bookmarkedVariationId).takeIf { it in saved } ?: Bookmark(productId, null).takeIf { it in saved })
                    ?.let { profileProvider.setBookmark(productId, it.variationId) }
                profileProvider.setBookmark(productId, variation.variationId)
            }
            finish()
        }.launchIn(lifecycleScope)
    }
}
