/*
 * Fetches review data for a product page and stores the response, or null on failure, in the Ready
 * state.
 */
package presentation.product.state

import androidx.lifecycle.viewModelScope
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import kotlinx.coroutines.launch

internal fun ModularProductViewViewModel.getJudgeMeCoroutine(url: String, xAPIKey: String) {
        viewModelScope.launch {
            // The text after the first "/products/" is the id, so "x/products/abc" gives "abc"; a
            // URL without that marker gives an empty id.
            val productId = url.substringAfter("/products/", "")
            val response = try {
                productEndpointV2.fetchNextCursor(productId, xAPIKey)
            } catch (e: Exception) {
                null
            }

            val currentState = state.value
            if (currentState is ViewState.Ready) {
                state.value = currentState.copy(judgeMeResponse = response)
            }
        }

    }
