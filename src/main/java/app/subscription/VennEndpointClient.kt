/*
 * Adapts one Retrofit HTTP interface to several repository and service contracts used elsewhere in
 * the app. The nested VennRetrofit interface declares every endpoint. Retrofit turns it into a
 * live implementation once, in the constructor, and each override below forwards to one of those
 * endpoints. The overrides fill in fixed limits, such as 20 products or 250 categories, where the
 * contract supplies none, and join id lists into comma-separated query values. Coroutine callers
 * get suspend overrides that return data directly, RxJava callers get Observables, and Single
 * endpoints are converted with toObservable where a contract expects an Observable.
 */
package app.subscription

import app.account.UpdateBusinessRequest
import app.model.AndroidWalletResponse
import app.model.AppointmentBookingRequestModel
import app.model.AppointmentsResponse
import app.model.AuctionBid
import app.model.Category
import app.model.Checkout
import app.model.CheckoutOrderRequest
import app.model.CheckoutSummaryRequest
import app.model.CheckoutSummaryResponse
import app.model.Customer
import app.model.CreateCheckoutResponse
import app.model.CreateOrderResponse
import app.model.DailyLog
import app.model.DailyLogBody
import app.model.DiscountCodeResponse
import app.model.JudgeMeResponse
import app.model.LoyaltySummaryResponse
import app.model.MultipassLoginRequest
import app.model.MultipassResponse
import app.model.Order
import app.model.OrderResponse
import app.model.PagedProducts
import app.model.RechargeSubscriptionResponse
import app.model.SmartSearchDataResponse
import app.model.Tag
import app.model.VennBookmark
import app.model.WishlistKingRequestModel
import com.dorravex.model.config.CategoryMenu
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import app.network.api.BasketSyncApi
import app.network.api.ProductRepository
import app.network.api.ProductSuspendRepository
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.HTTP
import app.blog.BlogCategory
import app.blog.BlogPost
import product.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Takes an already configured Retrofit instance, which supplies the base URL, the converters and
 * the call adapter that the Observable and Single return types need. Apart from the api proxy the
 * client holds no state, so its calls need no particular order.
 */
class VennEndpointClient(retrofit: Retrofit) : ProductRepository,
    ProductSuspendRepository,
    ProductService,
    CheckoutService,
    CategoryMenuService,
    BasketSyncApi {

    /**
     * Paths without a leading slash resolve relative to the base URL's path. Paths that begin with
     * a slash, such as /wishlist or /loyalty/summary, resolve from the host root and drop any path
     * segment of the base URL. Suspend functions send the request when called and throw on a
     * non-2xx status unless they return Response. Observable and Single functions send it only
     * when subscribed.
     */
    interface VennRetrofit {
        @GET("shopify/blog-posts")
        fun getBlogPostsObservable(
            @Query("limit") limit: Int,
        ): Observable<List<BlogPost>>

        @GET("auction/auctionBid/count")
        fun getAuctionBidCount(@Query("productId") productId: String): Observable<AuctionBidCount>

        @GET("customer")
        fun getCustomer(@Query("multipassIdentifier") multipassToken: String?): Observable<Customer>
        @GET("customer")
        suspend fun getCustomerAsync(@Query("multipassIdentifier") multipassToken: String): Customer

        @POST("/wishlist/product")
        suspend fun addToWishlist(@Body wishlistProductModel: WishlistKingRequestModel): List<VennBookmark>

        @HTTP(method = "DELETE", path = "/wishlist/product", hasBody = true)
        suspend fun removeFromWishlist(@Body wishlistProductModel: WishlistKingRequestModel): List<VennBookmark>

        @GET("/wishlist")
        suspend fun getWishlist(): List<VennBookmark>

        @GET("info")
        fun getInfo(): Observable<JsonObject>

        @GET("shopify/products")
        suspend fun getCategoryProductsAsync(@Query("categoryId") categoryId: String?, @Query(value = "limit") limit: Int, @Query(value = "page") page: Int): List<Product>
        /**
         * The request header max-age=0, must-revalidate makes an HTTP cache check with the server
         * before reusing a stored response, so these lists are not served stale; the same header
         * recurs on other list endpoints below.
         */
        @Headers("Cache-Control: public, max-age=0, must-revalidate")
        @GET("shopify/products")
        fun getCategoryProductsObservable(@Query("categoryId") categoryId: String?, @Query(value = "limit") limit: Int, @Query(value = "page") page: Int): Observable<List<Product>>
        /**
         * Same path as the page-number variant, but it pages by a cursor string; a null cursor is
         * left out of the query.
         */
        @Headers("Cache-Control: public, max-age=0, must-revalidate")
        @GET("shopify/products")
        fun getCategoryProductsByCursorObservable(@Query("categoryId") categoryId: String?, @Query(value = "limit") limit: Int, @Query(value = "cursor") cursor: String?): Observable<List<Product>>
        @GET("shopify/products")
        suspend fun getCategoryProductsPaged(@Query("categoryId") categoryId: String?, @Query(value = "limit") limit: Int, @Query(value = "cursor") cursor: String?): List<Product>
        /**
         * productIds is one comma-separated string; the overrides build it from a List<String>.
         */
        @Headers("Cache-Control: public, max-age=0, must-revalidate")
        @GET("shopify/products")
        fun getProductsByIdsObservable(@Query("ids") productIds: String, @Query("limit") limit: Int, @Query("page") page: Int): Observable<List<Product>>
        @GET("shopify/products")
        suspend fun getProductsByIds(
            @Query("ids") productIds: String,
            @Query("limit") limit: Int,
            @Query("page") page: Int
        ): List<Product>
        /**
         * Each entry of questTos becomes its own query parameter, next to categoryId, cursor and
         * venn_sort_order.
         */
        @GET("products")
        suspend fun getProductsFilteredAsync(@Query("categoryId") categoryId: String?, @Query("cursor") cursor: String?, @Query("venn_sort_order") sortQuery: String?, @QueryMap questTos: Map<String, String>?): PagedProducts
        @Headers("Cache-Control: public, max-age=0, must-revalidate")
        @GET("products")
        fun getProducts(@Query("categoryId") categoryId: String, @Query("cursor") cursor: String?, @Query("venn_sort_order") sortQuery: String?, @QueryMap questTos: Map<String, String>?): Single<PagedProducts>
        /**
         * Looks a product up by id or by handle; callers pass one and leave the other null, so
         * only that one reaches the URL, while metafields is always sent.
         */
        @Headers("Cache-Control: public, max-age=0, must-revalidate")
        @GET("shopify/product")
        fun getProduct(@Query("id") productId: String? = null, @Query("handle") handle: String? = null, @Query("metafields") includeMetafields: Boolean): Observable<Product>
        @GET("judgeme/reviews")
        suspend fun getJudgeMeReviewsAsync(@Query("productHandle") productHandle: String?, @Query("productId") productId: String?): JudgeMeResponse
        @GET("shopify/search/products")
        suspend fun searchProductsAsync(@Query("searchTerm") searchTerm: String?, @Query(value = "limit") limit: Int, @Query(value = "page") page: Int): List<Product>
        @Headers("Cache-Control: public, max-age=0, must-revalidate")
        @GET("shopify/search/products")
        fun searchProductsObservable(@Query("searchTerm") searchTerm: String, @Query(value = "limit") limit: Int, @Query(value = "page") page: Int): Observable<List<Product>>
        @GET("shopify/search/products")
        suspend fun searchProductsByCursorAsync(@Query("searchTerm") searchTerm: String?, @Query(value = "limit") limit: Int, @Query(value = "cursor") cursor: String?): List<Product>
        @Headers("Cache-Control: public, max-age=0, must-revalidate")
        @GET("shopify/search/products")
        fun searchProductsByCursor(@Query("searchTerm") searchTerm: String, @Query(value = "limit") limit: Int,@Query(value = "cursor") cursor: String?): Observable<List<Product>>
        @GET("shopify/product-recommendations")
        suspend fun getProductRecommendationsAsync(@Query("productId") productId: String?): List<Product>
        @GET("shopify/product-recommendations")
        fun getProductRecommendationsObservable(@Query("productId") productId: String): Observable<List<Product>>
        @Headers("Cache-Control: public, max-age=0, must-revalidate")
        @GET("shopify/products")
        fun getProductsByHandlesObservable(@Query("handles") handles: String): Observable<List<Product>>

        /**
         * isOnSale defaults to false, so the sale parameter goes out as false unless a caller asks
         * otherwise; one page is one value, hence Single.
         */
        @Headers("Cache-Control: public, max-age=0, must-revalidate")
        @GET("products")
        fun getSellerProductsObservable(@Query("sellerId") sellerId: String?, @Query(value = "cursor") cursor: String?, @Query("limit") limit: Int, @Query("sale") isOnSale: Boolean = false): Single<PagedProducts>
        @GET("products")
        suspend fun getSellerProductsPaged(@Query("sellerId") sellerId: String?, @Query(value = "cursor") cursor: String?, @Query("limit") limit: Int, @Query("sale") isOnSale: Boolean = false): PagedProducts

        /**
         * The JSON checkout request goes in the body and each questTos entry is added as a query
         * parameter.
         */
        @POST("shopify/checkout")
        fun createCheckoutObservable(@Body checkoutRequest: CheckoutOrderRequest, @QueryMap questTos: HashMap<String, String?>): Observable<CreateCheckoutResponse>
        @GET("shopify/checkout")
        suspend fun getCheckout(@Query("id") checkoutId: String): Checkout

        /**
         * createPayment uses this plain order endpoint, while createCheckout below uses
         * order-with-credit, which answers with a different response type.
         */
        @POST("shopify/order")
        fun createOrderObservable(@Body orderRequest: CheckoutOrderRequest?): Observable<OrderResponse>
        @POST("shopify/order-with-credit")
        fun createOrderWithCreditObservable(@Body orderRequest: CheckoutOrderRequest?): Observable<CreateOrderResponse>

        @POST("shopify/multipass")
        fun createMultipass(@Body multipassLoginRequest: MultipassLoginRequest): Single<MultipassResponse>

        @GET("auction/auctionBid/highest")
        fun getHighestAuctionBid(@Query("productId") productId: String): Observable<AuctionBid>
        @GET("auction/customer-auction-bids")
        fun getCustomerAuctionBids(@Query("customerId") customerId: String, @Query("customerEmail") customerEmail: String): Observable<List<AuctionBid>>
        /**
         * Unit as the result type means the response body is not read into any model.
         */
        @POST("auction/auctionBid")
        fun placeAuctionBid(@Body auctionBid: AuctionBidRequest): Observable<Unit>

        @GET("shopify/blogs/posts")
        fun getBlogPosts(@Query("tag") tag: String?): Observable<List<BlogPost>>
        @GET("shopify/blogs/posts")
        suspend fun getBlogPostsAsync(@Query("tag") tag: String?): List<BlogPost>
        @GET("shopify/blog-categories")
        fun getBlogCategories(): Observable<List<BlogCategory>>
        @GET("shopify/blog-post")
        fun getBlogPost(@Query("blogHandle") blogHandle: String?, @Query("articleHandle") articleHandle: String?): Observable<BlogPost>
        @GET("shopify/article")
        fun getArticle(@Query("articleId") articleId: String?): Observable<BlogPost>

        @GET("shopify/category")
        fun getCategory(@Query("handle") categoryHandle: String?): Observable<Category>
        /**
         * Both category lookups take ids as one comma-separated string, which the overrides send
         * with a limit of 250.
         */
        @GET("shopify/categories")
        fun getCategoriesList(@Query("ids") categoryString: String, @Query("limit") limit: Int, @Query("page") page: Int): Observable<List<Category>>
        @GET("shopify/categories")
        suspend fun getCategories(@Query("ids") categoryString: String, @Query("limit") limit: Int, @Query("page") page: Int): List<Category>

        @GET("shopify/menu")
        fun getMenuObservable(@Query("handle") handle: String?): Observable<CategoryMenu>

        @POST("shopify/checkout-summary")
        fun getCheckoutSummary(@Body checkoutSummaryRequest: CheckoutSummaryRequest): Observable<CheckoutSummaryResponse>

        /**
         * Returns the raw body, leaving any parsing to the caller; getTrackingCalendar reads the
         * stored logs back for the same customerId.
         */
        @POST("/tracking/calendar")
        suspend fun postTrackingCalendar(@Body dailyLog: DailyLogBody, @Query("customerId") customerId: String): ResponseBody

        @GET("/tracking/calendar")
        suspend fun getTrackingCalendar(@Query("customerId") customerId: String): List<DailyLog>
        @GET("shopify/categorised-blog-posts")
        fun getCategorisedBlogPosts(@Query("categoryId") categoryId: String?): Observable<List<BlogPost>>

        /**
         * Parameters are positional, and the overrides map their own argument names onto them, so
         * the order here must match the callers below.
         */
        @GET("shopify/sorted-products")
        fun getSortedProductsObservable(
            @Query("categoryId") categoryId: String,
            @Query("sortKey") sortKey: String?,
            @Query("reverse") reverse: Boolean,
            @Query("query") query: String?,
            @Query("cursor") cursor: String?,
        ): Observable<List<Product>>

        @GET("shopify/sorted-products")
        suspend fun getSortedProducts(
            @Query("categoryId") categoryId: String?,
            @Query("sortKey") sortKey: String?,
            @Query("reverse") reverse: Boolean,
            @Query("query") query: String?,
            @Query("cursor") cursor: String?
        ): List<Product>

        @GET("shopify/relevant-tags")
        fun getRelevantTags(@Query("categoryId") collectionId: String): Observable<List<Tag>>

        @POST("shopify/save-basic-cutomer-details")
        fun saveBasicCustomerDetails(@Body basicCustomerDetailsRequest: BasicCustomerDetailsRequest): Observable<Unit>
        @POST("shopify/save-addresses")
        fun saveAddresses(@Body saveAddressesRequest: SaveAddressesRequest): Observable<Unit>
        @POST("shopify/save-business-registration")
        fun saveBusinessRegistration(@Body businessRegistrationRequest: BusinessRegistrationRequest): Observable<Unit>
        /**
         * Same path as saveBusinessRegistration, but the body is a map, so the JSON is an object
         * keyed by the map's keys; the updateBusiness wrapper uses the single key
         * businessRegistration.
         */
        @POST("shopify/save-business-registration")
        fun updateBusiness(@Body businessRegistrationRequest: Map<String, UpdateBusinessRequest>): Observable<Unit>

        /**
         * Creating a notification and removing all of them share one request type and differ only
         * by path.
         */
        @POST("shopify/restock-notification")
        fun createRestockNotification(@Body restockNotificationRequest: RestockNotificationRequest): Observable<Unit>
        @POST("shopify/remove-all-restock-notifications")
        fun removeAllRestockNotifications(@Body restockNotificationRequest: RestockNotificationRequest): Observable<Unit>

        @POST("/save-new-customer")
        fun saveNewCustomer(@Body newCustomerRequest: NewCustomerRequest): Observable<Unit>

        @GET("shopify/available-shipping-destinations")
        fun getAvailableShippingDestinations(): Observable<List<String>>

        /**
         * A Response means a non-2xx status does not throw. The caller must check isSuccessful
         * before treating the appointment as created.
         */
        @POST("/shopify/appointment")
        suspend fun createAppointment(@Body appointmentRequest: AppointmentBookingRequestModel): Response<Unit>

        /**
         * Wrapped in Response like createAppointment, so a failed status yields a Response to
         * inspect rather than an exception, and its body may be null.
         */
        @GET("/shopify/appointments")
        suspend fun getAppointments(): Response<AppointmentsResponse>

        /**
         * RequestBody here resolves to the serializable class nested in this client, not to
         * OkHttp's type; the returned customer is wrapped in Response, so the caller checks the
         * status first.
         */
        @POST("/customer/business-form")
        suspend fun saveBusinessForm(@Body request: RequestBody): Response<Customer>

        @GET("subscriptions/customer-portal")
        suspend fun getCustomerPortal(@Query("customerId") customerId: String): RechargeSubscriptionResponse

        @GET("/loyalty/summary")
        suspend fun getLoyaltySummary(): LoyaltySummaryResponse

        /**
         * No request body is sent and the Response carries only the status, which the caller must
         * check.
         */
        @POST("/loyalty/download-reward")
        suspend fun downloadReward(): Response<Unit>

        @GET("/loyalty/generateWalletPass/android")
        suspend fun getLoyaltyWalletPass(): AndroidWalletResponse

        @GET("/shopify/discounts")
        suspend fun getDiscount(@Query("code") code: String): DiscountCodeResponse

        /**
         * A DELETE with the customer id in the query; the reply comes back as the raw body.
         */
        @DELETE("/shopify/delete-customer")
        suspend fun deleteCustomer(@Query("customerId") customerId: String): ResponseBody

        @GET("shopify/orders")
        suspend fun getOrders(@Query("email") email: String): List<Order>

        @GET("subscriptions")
        suspend fun getSubscription(@Query("customerId") customerId: String): SubscriptionData

        @HTTP(method = "DELETE", path = "subscriptions/manage", hasBody = true)
        suspend fun deleteSubscriptionManagement(@Body subscriptionManagementRequest: SubscriptionManagementRequest): Response<SingleSubscriptionData>

        @PUT("subscriptions/manage")
        suspend fun putSubscriptionManagement(@Body subscriptionManagementRequest: SubscriptionManagementRequest): SingleSubscriptionData

        /**
         * total is passed as a string, so callers format the amount before the call.
         */
        @GET("shopify/shipping-rate-tax")
        fun getShippingRateTax(
            @Query("countryCode") countryCode: String,
            @Query("total") total: String
        ): Observable<ShippingRateTaxResponse>

        /**
         * In HTTP caching terms, stale-while-revalidate=1200 lets a stale suggestions response be
         * reused for up to 1200 seconds while a fresh one is fetched.
         */
        @Headers("Cache-Control: public, stale-while-revalidate=1200")
        @GET("/shopify/search/suggestions")
        suspend fun getSearchSuggestions(@Query("query") searchTerm: String): SmartSearchDataResponse

        @Headers("Cache-Control: public, max-age=0, must-revalidate")
        @GET("shopify/filtered-products")
        fun getFilteredProducts(
            @Query("tag") tag: String
        ): Observable<List<Product>>

        /**
         * Pages posts by page number with a caller-given limit; the four identifiers are all
         * required and sent as query parameters.
         */
        @GET("shoppable-instagram-posts")
        fun getInstagramPosts(
            @Query("username") username: String,
            @Query("candidId") candidId: String,
            @Query("covetId") covetId: String,
            @Query("type") type: String,
            @Query("limit") limit: Int,
            @Query("page") page: Int,
        ): Observable<List<ShoppableInstagramPost>>
    }

    /**
     * The serial name fixes how the class is identified in polymorphic encoding, not the JSON
     * field names; note defaults to null, so RequestBody() is a valid form with no note.
     */
    @Serializable
    @SerialName("com.dorravex.network.VennEndpoint.RequestBody")
    data class RequestBody constructor(val note: String? = null);

    /**
     * Built once per client; Retrofit parses each method's annotations on its first call, so a
     * malformed declaration fails on that call rather than here.
     */
    val api: VennRetrofit = retrofit.create(VennRetrofit::class.java)

    /**
     * Page size is fixed at 20 and the page number passes through unchanged.
     */
    override suspend fun loadCategoryPage(categoryId: String?, page: Int): List<Product>
            = api.getCategoryProductsAsync(categoryId, 20, page)

    override suspend fun loadProductsPage(searchTerm: String?, page: Int): List<Product> =
        api.searchProductsAsync(searchTerm, 20, page)

    /**
     * reduceRight starts from the last id and appends the earlier ones after it. For [a, b, c] the
     * accumulator starts as c, then becomes c,b and then c,b,a, so the ids go out in reverse
     * order. A single id is sent as is, and an empty list throws UnsupportedOperationException.
     */
    override suspend fun loadProductsByIds(ids: List<String>, limit: Int, page: Int): List<Product> =
        api.getProductsByIds(ids.reduceRight { id, joined -> joined + ',' + id }, limit, page)

    /**
     * Returns up to 20 products of the category from the given cursor; a null cursor is omitted
     * from the query.
     */
    override suspend fun loadProduct(
        categoryId: String?,
        cursor: String?
    ): List<Product> = api.getCategoryProductsPaged(categoryId, 20, cursor)

    /**
     * producTag is sent as the search term and endCursor as the cursor, 20 results per call.
     */
    override suspend fun loadOffers(producTag: String?, endCursor: String?): List<Product> = api.searchProductsByCursorAsync(producTag, 20, endCursor)

    /**
     * pageNum is sent as the limit, not as a page index. A null cursor becomes an empty cursor
     * value rather than being omitted, so the parameter is always present.
     */
    override suspend fun loadProductPage(
        sellerId: String?,
        cursor: String?,
        pageNum: Int,
        isOnSale: Boolean
    ): PagedProducts = api.getSellerProductsPaged(sellerId = sellerId, cursor = cursor ?: "", limit = pageNum, isOnSale = isOnSale)

    /**
     * collectionHandle goes out as categoryId, collectionSort as venn_sort_order and
     * productStartCursor as cursor, and filtersMap adds extra query parameters.
     */
    override suspend fun searchProductsAsync(
        collectionHandle: String?,
        collectionSort: String?,
        productStartCursor: String?,
        filtersMap: Map<String, String>?
    ): PagedProducts = api.getProductsFilteredAsync(categoryId = collectionHandle, cursor = productStartCursor, sortQuery = collectionSort, questTos = filtersMap)

    /**
     * Returns the judge.me review response for the given product handle and id.
     */
    override suspend fun syncBasket(productHandle: String?, productId: String?): JudgeMeResponse = api.getJudgeMeReviewsAsync(productHandle, productId)

    /**
     * Returns the recommendations for productId from the shopify/product-recommendations endpoint.
     */
    override suspend fun loadStoreProducts(productId: String?): List<Product> = api.getProductRecommendationsAsync(productId)

    /**
     * Passes all five arguments through in order, with productTag as the query parameter.
     */
    override suspend fun getSortedProductsAsync(
        collectionHandle: String?,
        collectionSort: String?,
        shouldReverse: Boolean,
        productTag: String?,
        productStartCursor: String?
    ): List<Product> = api.getSortedProducts(collectionHandle, collectionSort, shouldReverse, productTag, productStartCursor)


    /**
     * Lists category products 20 at a time from a cursor, whereas fetchProduct below loads a
     * category.
     */
    /** Saves the business that BusinessDetailsFragment edits as the customer's business registration. */
    fun updateBusiness(request: UpdateBusinessRequest): Observable<Unit> =
        api.updateBusiness(mapOf("businessRegistration" to request))

    /**
     * Unlike the suspend cursor variant, categoryId is non-null here; 20 products per cursor page.
     */
    override fun fetchCategoryByCursor(categoryId: String, cursor: String?): Observable<List<Product>> = api.getCategoryProductsByCursorObservable(categoryId, 20, cursor)

    /**
     * Pages by number with 20 products per page; the request runs on subscription.
     */
    override fun fetchCategoryPage(
        categoryId: String,
        pageNum: Int
    ): Observable<List<Product>> =  api.getCategoryProductsObservable(categoryId, 20, pageNum)

    override fun fetchSearchPage(
        searchTag: String,
        pageNum: Int
    ): Observable<List<Product>> = api.searchProductsObservable(searchTag, 20, pageNum)

    /**
     * The ids are joined in reverse order, as in loadProductsByIds, and an empty searchQuery
     * throws before any Observable is returned.
     */
    override fun fetchCollectionProducts(
        pageNum: Int,
        searchQuery: List<String>
    ): Observable<List<Product>> =  api.getProductsByIdsObservable(searchQuery.reduceRight { id, joined -> joined + ',' + id }, 20, pageNum)

    /**
     * Both createCheckout and createPayment pass the nullable request straight through as the JSON
     * body.
     */
    override fun createCheckout(requestKey: CheckoutOrderRequest?): Observable<CreateOrderResponse> = api.createOrderWithCreditObservable(requestKey)

    /**
     * fetchProduct uses its argument as a category handle and returns a Category, whereas
     * fetchProductDetail sends it as a product id with no handle and with metafields requested.
     */
    override fun fetchProduct(productId: String?): Observable<Category> = api.getCategory(productId)
    override fun fetchProductDetail(productId: String?): Observable<Product> = api.getProduct(productId, null, true)

    override fun createPayment(requestKey: CheckoutOrderRequest?): Observable<OrderResponse> = api.createOrderObservable(requestKey)

    /**
     * notificationRequest becomes the search term and productId the cursor, 20 results per call.
     */
    override fun fetchSearchCursor(notificationRequest: String, productId: String?): Observable<List<Product>> = api.searchProductsByCursor(notificationRequest, 20, productId)

    /**
     * Each selectedTags entry is added to the checkout POST as a query parameter.
     */
    override fun checkoutWithQuery(requestKey: CheckoutOrderRequest, selectedTags: HashMap<String, String?>): Observable<CreateCheckoutResponse> = api.createCheckoutObservable(requestKey, selectedTags)

    // The ids are joined with commas starting from the last one; an empty list throws.
    override fun fetchProducts(
        productHandle: Int,
        collectionHandle: List<String>
    ): Observable<List<Category>> = api.getCategoriesList(collectionHandle.reduceRight { firstWorkflow, extraWorkflows -> extraWorkflows + ',' + firstWorkflow }, 250, productHandle)

    /**
     * query is sent as sellerId and pageNum as the limit, and a null startCursor becomes an empty
     * cursor value. toObservable turns the Single into an Observable that emits one page and then
     * completes.
     */
    override fun fetchBasketPage(
        pageNum: Int,
        isOnSale: Boolean,
        query: String?,
        startCursor: String?
    ): Observable<PagedProducts> = api.getSellerProductsObservable(query, startCursor ?: "", pageNum, isOnSale).toObservable()

    /**
     * sortQuery is sent as the menu handle.
     */
    override fun getCategoryMenu(sortQuery: String): Observable<CategoryMenu> {
        return api.getMenuObservable(sortQuery)
    }

    /**
     * Arguments map by position: query to categoryId, searchTerm to sortKey, producTag to reverse,
     * endCursor to query, and cursor to cursor.
     */
    override fun fetchSortedProducts(
        query: String,
        searchTerm: String?,
        producTag: Boolean,
        endCursor: String?,
        cursor: String?
    ): Observable<List<Product>> = api.getSortedProductsObservable(query, searchTerm, producTag, endCursor, cursor)

    /**
     * Joins categoryIds in reverse order with a limit of 250; for ["1", "2"] the ids value is
     * "2,1", and an empty list throws.
     */
    override suspend fun updateSubscriptions(
        categoryIds: List<String>,
        pageNum: Int
    ): List<Category> = api.getCategories(categoryIds.reduceRight { id, joined -> joined + ',' + id }, 250, pageNum)

    /**
     * sortQuery is used as the product handle with the id left null, so only the handle and
     * metafields reach the URL.
     */
    override fun fetchCollection(sortQuery: String): Observable<Product> = api.getProduct(null, sortQuery, true)

    /**
     * Returns the recommendations for productId as an Observable, sent once subscribed.
     */
    override fun fetchRecommendedProducts(productId: String): Observable<List<Product>> = api.getProductRecommendationsObservable(productId)

    /**
     * Unlike the reduceRight joins, joinToString keeps the handles in list order, and an empty
     * list gives an empty handles value instead of throwing.
     */
    override fun fetchProductsByIds(position: List<String>): Observable<List<Product>> = api.getProductsByHandlesObservable(position.joinToString(","))

    /**
     * orderQuery goes out as venn_sort_order and the non-null cursor as cursor; the Single page is
     * converted to an Observable for the contract.
     */
    override fun searchProducts(
        categoryId: String,
        orderQuery: String?,
        cursor: String,
        filtersMap: Map<String, String>?
    ): Observable<PagedProducts> = api.getProducts(categoryId, cursor, orderQuery, filtersMap).toObservable()
}
