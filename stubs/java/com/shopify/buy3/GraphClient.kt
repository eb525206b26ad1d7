// Stand-in for the Shopify Buy SDK's GraphClient (com.shopify.buy3), which no registry serves.
// It POSTs the query text that Storefront builds to the shop's Storefront GraphQL endpoint with
// OkHttp and parses the JSON answer into Storefront's response types.
// Setting: the system property "app.api.host" (for example http://127.0.0.1:8080), the one that
// points all of the app's hosts at the stub server (app.network.ApiHost), replaces
// https://<shopDomain> in the endpoint URL.
package com.shopify.buy3

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.shopify.graphql.support.AbstractResponse
import com.shopify.graphql.support.TopLevelResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

class GraphClient private constructor(
    private val endpointUrl: String,
    private val accessToken: String,
    private val httpClient: OkHttpClient,
) {

    fun queryGraph(query: Storefront.QueryRootQuery): QueryGraphCall =
        QueryGraphCall(newCall(query.toString())) { Storefront.QueryRoot(it) }

    fun mutateGraph(query: Storefront.MutationQuery): MutationGraphCall =
        MutationGraphCall(newCall(query.toString())) { Storefront.Mutation(it) }

    private fun newCall(queryText: String): Call {
        val body = JsonObject().apply { addProperty("query", queryText) }.toString()
        val request = Request.Builder()
            .url(endpointUrl)
            .header("X-Shopify-Storefront-Access-Token", accessToken)
            .header("Accept", "application/json")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        return httpClient.newCall(request)
    }

    companion object {
        const val BASE_URL_PROPERTY = "app.api.host"

        /**
         * The context is never read here. The library takes the app's package name from it for its
         * request headers.
         */
        @JvmStatic
        fun build(context: Context, shopDomain: String, accessToken: String): GraphClient {
            val base = System.getProperty(BASE_URL_PROPERTY) ?: "https://$shopDomain"
            return GraphClient("${base.trimEnd('/')}/api/graphql", accessToken, OkHttpClient())
        }
    }
}

/** One request; enqueue sends it and hands the result to the callback on OkHttp's thread. */
open class GraphCall<T : AbstractResponse<T>> internal constructor(
    private val call: Call,
    private val parse: (JsonObject) -> T,
) {
    /**
     * There is no handler argument here, so the callback always runs on OkHttp's thread. The
     * library's enqueue can also take an Android Handler to post the callback on.
     */
    fun enqueue(callback: (GraphCallResult<T>) -> Unit): GraphCall<T> {
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback(GraphCallResult.Failure(GraphError("Network error: ${e.message}", e)))
            }

            override fun onResponse(call: Call, response: Response) {
                callback(response.use { toResult(it) })
            }
        })
        return this
    }

    private fun toResult(response: Response): GraphCallResult<T> {
        if (!response.isSuccessful) {
            return GraphCallResult.Failure(GraphError("HTTP ${response.code} ${response.message}", null))
        }
        return try {
            val topLevel = TopLevelResponse(JsonParser.parseString(response.body!!.string()).asJsonObject)
            val data = topLevel.data?.let(parse)
            if (data == null && topLevel.errors.isNotEmpty()) {
                GraphCallResult.Failure(GraphError(topLevel.errors.joinToString("; ") { it.message() }, null))
            } else {
                GraphCallResult.Success(GraphResponse(data, topLevel.errors))
            }
        } catch (e: Exception) {
            GraphCallResult.Failure(GraphError("Invalid response: ${e.message}", e))
        }
    }
}

class QueryGraphCall internal constructor(call: Call, parse: (JsonObject) -> Storefront.QueryRoot) :
    GraphCall<Storefront.QueryRoot>(call, parse)

class MutationGraphCall internal constructor(call: Call, parse: (JsonObject) -> Storefront.Mutation) :
    GraphCall<Storefront.Mutation>(call, parse)

sealed class GraphCallResult<out T> {
    class Success<T>(val response: GraphResponse<T>) : GraphCallResult<T>()
    class Failure(val error: GraphError) : GraphCallResult<Nothing>()
}

class GraphResponse<out T>(val data: T?, val errors: List<com.shopify.graphql.support.Error>)

/**
 * One plain exception class stands for every failure here, so callers can tell them apart only by
 * message text. The library's GraphError is a sealed type, with separate cases for operation
 * errors, HTTP status, network and parse failures.
 */
class GraphError(message: String, cause: Throwable?) : Exception(message, cause)
