/*
 * Loads a product by its handle and builds the initial screen state for it. A missing or failed
 * product sets NotFound. Otherwise the requested variant is matched, the bookmark flag and the
 * variant selection are read, and all of them are mapped into a product state that seeds the
 * screen.
 */
package presentation.product.state

import androidx.lifecycle.viewModelScope
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import kotlinx.coroutines.launch
import io.reactivex.Observable
import kotlinx.coroutines.rx2.awaitFirstOrNull
import kotlinx.coroutines.withContext

internal fun ModularProductViewViewModel.setVisibleProductByHandleCoroutine(
    handle: String,
    variantId: String? = null
) {
    viewModelScope.launch {
        // Awaits the product request; a failed lookup gives null, which means the product was not found
        val product = withContext(dispatcherProvider.stateStream) {
            // Only the first emitted product is used; the stream's later emissions are ignored.
            productService.observeProductByHandle(handle).onErrorResumeNext(Observable.empty()).awaitFirstOrNull()
        }

        if (product == null) {
            state.value = ViewState.NotFound
            return@launch
        }

        val matchedOption = findMatchingOption(product, variantId)
        val isBookmarked = bookmarkRepository.isBookmarked(product.id)
        val variantSelection = buildVariantSelection(product, matchedOption?.variationId)
        val productState = productStateMapper.createProductViewState(
            product = product,
            isInWishlist = isBookmarked,
            basketQuantity = variantSelection
        )
        // The matched variation id is null when no variantId was given or none matched.
        buildInitialState(productState, matchedOption?.variationId)
    }
}
