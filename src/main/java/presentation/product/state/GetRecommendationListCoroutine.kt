/*
 * Loads products of a category as recommendations and puts them into the Ready state, or an empty
 * list when the request throws.
 */
package presentation.product.state

import androidx.lifecycle.viewModelScope
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import kotlinx.coroutines.launch
import product.Product

internal fun ModularProductViewViewModel.getRecommendationListCoroutine(categoryId: String) {
    viewModelScope.launch {
        val recommendedList = try {
            productEndpointV2.fetchProductsByCategoryId(categoryId)
        } catch (e: Exception) {
            emptyList<Product>()
        }
        // The state is read after the request, and nothing is stored unless the screen is Ready.
        val currentState = state.value
        if (currentState is ViewState.Ready) {
            state.value = currentState.copy(recommendedList = recommendedList)
        }
    }
}
