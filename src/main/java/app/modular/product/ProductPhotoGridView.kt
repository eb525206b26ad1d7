package app.modular.product

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import app.crypto.ModuleVisibility
import app.crypto.ShopView
import app.model.StringPair
import app.preferences.ScreenType
import app.signup.ProductPhotoGridBinding
import app.ui.util.lifecycleScope
import app.venn.core.VennConfig
import catalog.getProductImages
import co.tapcart.app.id_QaPyGxehK5.R
import coil.load
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import presentation.product.state.ViewState
import product.Product
import products.ProductsService

/**
 * The VProductPhotoGrid module: four more photos of the shown product, each opening the gallery at its
 * index; with the related-products setting, the first photo of each of four recommended products,
 * each opening its product.
 */
class ProductPhotoGridView(context: Context) : BaseCustomView(context, null, 0, 0, 14), ModuleVisibility {

    lateinit var vennConfig: VennConfig
    lateinit var router: ShopView
    lateinit var productsService: ProductsService
    lateinit var imagePreferenceContext: StringPair

    // The hosting fragment's view model, else the hosting activity's, as the other product modules.
    private val viewModel: ModularProductViewViewModel by try {
        findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        when (context) {
            is ViewComponentManager.FragmentContextWrapper ->
                (context.baseContext as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            is AppCompatActivity -> context.viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }

    val binding: ProductPhotoGridBinding =
        ProductPhotoGridBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_v_product_photo_grid, this, false).also(::addView))

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        val ready = viewModel.state.filterIsInstance<ViewState.Ready>()
        if (moduleConfig.attributes.recomendationType == "zalrizoRelatedProducts") {
            ready.map { it.recommendedList }.onEach(PhotoGridBindingCoroutine(this)).launchIn(lifecycleScope)
        } else {
            ready.onEach { state -> state.product.product?.let(::showProductPhotos) }.launchIn(lifecycleScope)
        }
    }

    /** Shows the product's first photo in [imageView]; a tap opens the product. */
    fun bindPhoto(imageView: ImageView, product: Product?) {
        val url = product?.getProductImages(imagePreferenceContext, ScreenType.PDP, vennConfig)?.firstOrNull()?.url ?: return
        imageView.isVisible = true
        imageView.load(url)
        imageView.setOnClickListener { router.showOption(product.id, false) }
    }

    // The first image is the page's own gallery, so the grid starts at the second.
    private fun showProductPhotos(product: Product) {
        val images = product.getProductImages(imagePreferenceContext, ScreenType.PDP, vennConfig)
        listOf(binding.imageView1, binding.imageView2, binding.imageView3, binding.imageView4)
            .forEachIndexed { slot, imageView ->
                val index = slot + 1
                val url = images.getOrNull(index)?.url ?: return@forEachIndexed
                imageView.isVisible = true
                imageView.load(url)
                imageView.setOnClickListener { router.showCount(product.id, index) }
            }
    }

    companion object {
        /** The gallery index a grid opens at when none is given. */
        const val DEFAULT_VALUE = 0
    }
}
