/*
 * Shows a quick-add sheet for one product. It asks the view model for the product, builds the
 * colour and single-variation selector modules once the first ready state arrives, and waits for
 * the user to pick a variation. It then adds that variation to the basket, passes the result to
 * the result handler and closes. Tapping the root view or the corner tag closes the sheet without
 * adding anything.
 */
package com.dorravex.android.ui.product

import app.crypto.AddToBasketResultHandler
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.hilt.base.QuickAddHiltActivity
import app.basket4.BasketRepository
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import app.venn.core.VennConfig
import app.signup.QuickAddBottomSheetBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.awaitFirstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import modules.ModuleViewFactory
import products.ProductRepository
import presentation.product.state.ViewState

class QuickAddBottomSheetActivity : QuickAddHiltActivity() {

  companion object {
    const val EXTRA_PRODUCT_ID = "PRODUCT_ID_EXTRA"
  }

  override val screenName: String
    get() = "quick_add_variation_selector"

  /**
   * requireNotNull throws IllegalArgumentException, with the extra's key as the message, if the
   * extra is missing or not a String, so launching without it fails on first access.
   */
  private val productId: String by lazy {
    requireNotNull(intent?.extras?.get(EXTRA_PRODUCT_ID) as? String) { EXTRA_PRODUCT_ID }
  }

  @Inject lateinit var productService: ProductRepository
  @Inject lateinit var basketRepository: BasketRepository
  @Inject lateinit var vennConfig: VennConfig
  @Inject lateinit var moduleFactory: ModuleViewFactory
  @Inject lateinit var addToBasketViewUtil: AddToBasketResultHandler

  private lateinit var binding: QuickAddBottomSheetBinding

  /**
   * Stays true once an add has started, so ready states that arrive before finish takes effect
   * cannot add the product a second time.
   */
  private var addedToBasket = false

  private val viewModel by viewModels<ModularProductViewViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    Logger.e("Showing product bottom sheet $productId")
    super.onCreate(savedInstanceState)

    binding = QuickAddBottomSheetBinding.inflate(layoutInflater)
    setContentView(binding.container)

    binding.outOfStockCornerTag.setOnClickListener { finish() }
    binding.rootView.setOnClickListener { finish() }
    viewModel.setVisibleProductById(productId, null)
    // Loading and other non-ready states are dropped here. onEach handles emissions one at a time,
    // so the suspending fetch below holds back later states until it ends.
    viewModel.state.filterIsInstance<ViewState.Ready>().onEach { state ->
      if (binding.onSaleCornerTag.childCount == 0) {
        // Get all the modules we need and add them programmatically.
        vennConfig.modules.filter {
            // Only configured modules of these two types are built. A config list with neither
            // type leaves the container empty and rebuilds nothing on later emissions.
            it.moduleType == "VColourPicker" || it.moduleType == "VSingleVariationSelector"
        }.forEach { config ->
          val moduleView = moduleFactory.createView(config, this)
          binding.onSaleCornerTag.addView(moduleView)
        }
      }
      // Only handle user based interaction of the product selecton
      if (addedToBasket || state.selectedVariation == null || !state.userInput) return@onEach
      // Takes the first value the repository emits. If the observable completes without a value,
      // nothing is added and the sheet stays open.
      val product = productService.observeProduct(productId).awaitFirstOrNull() ?: return@onEach
      // Set before the add call so the guard above already blocks repeat adds while this one runs.
      addedToBasket = true
      val addToBasketEvent = basketRepository.addProduct(
        product = product,
        variationId = state.selectedVariation.variationId,
        productHandle = state.product.handle,
        sellingPlanId = state.selectedVariation.selectedSellingPlan?.id,
      )
      addToBasketViewUtil.handleAddToBasketResult(addToBasketEvent)
      finish()
    }.launchIn(lifecycleScope)
  }
}
