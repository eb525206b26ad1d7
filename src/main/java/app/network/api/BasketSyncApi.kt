package app.network.api

import app.model.JudgeMeResponse

/**
 * The Judge.me reviews of a product, by handle or id; VennEndpointClient serves them.
 */
interface BasketSyncApi {
    suspend fun syncBasket(productHandle: String?, productId: String?): JudgeMeResponse
}
