/*
 * Retrofit endpoint that POSTs a string map as the JSON body to customer/unique-tags and returns
 * the decoded Customer.
 */
package app.tags

import app.model.Customer
import retrofit2.http.Body
import retrofit2.http.POST

interface CustomerTagApi {
    @POST("customer/unique-tags")
    suspend fun requestUniqueTags(@Body request: Map<String, String?>): Customer
}
