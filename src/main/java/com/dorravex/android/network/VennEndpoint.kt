/*
 * Wraps a Retrofit-generated HTTP interface for the store backend, so callers get RxJava
 * Observables for catalog, checkout, blog, auction, customer and restock-notification calls
 * without handling headers themselves. VennEndpoint builds the VennRetrofit proxy once. Each
 * public method then sends the current auth token as the Authorization header and the store key as
 * the storekey header, and some also send the store key as a storekey query parameter, before
 * delegating to exactly one interface method. Lists are flattened into comma-separated strings
 * here, and several request bodies are built from plain arguments. Nothing goes over the network
 * until the returned Observable is subscribed.
 */
package com.dorravex.android.network

import com.dorravex.android.application.AppConstants
import com.dorravex.android.application.Constants
import com.dorravex.android.model.Address
import com.dorravex.android.model.AuctionBid
import com.dorravex.android.model.BlogCategory
import com.dorravex.android.model.BlogPost
import com.dorravex.android.model.BusinessRegistration
import com.dorravex.android.model.Category
import com.dorravex.android.model.Customer
import com.dorravex.android.model.IntendedPaymentType
import com.dorravex.android.model.Order
import com.dorravex.android.model.OrderStatus
import com.dorravex.android.model.Product
import com.dorravex.android.model.Tag
import com.dorravex.android.model.asString
import com.dorravex.android.model.config.CategoryMenu
import com.dorravex.android.model.config.InfoConfig
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Takes its collaborators by constructor injection. The token and store key are read from
 * appConstants and constants on every call rather than being cached, so a token change affects
 * later calls. An Observable that was already built keeps the argument values it captured when the
 * wrapper ran.
 */
class VennEndpoint @Inject
constructor(retrofit: Retrofit, private val appConstants: AppConstants, private val constants: Constants) {

    // Retrofit builds the proxy once per VennEndpoint instance. Because every method returns an
    // Observable, the injected Retrofit must have an RxJava call adapter registered; without one,
    // Retrofit fails when a method is first used.
    private val endpoint: VennRetrofit = retrofit.create<VennRetrofit>(VennRetrofit::class.java)

    // Ids are joined from the last to the first; an empty list throws
    fun categories(ids: List<String>, limit: Int, page: Int): Observable<List<Category>> =
            endpoint.categories(
                    appConstants.authToken,
                    constants.storeKey,
                    constants.storeKey,
                    ids = ids.reduceRight { id, acc -> "$acc,$id" },
                    limit = limit,
                    page = page
            )

    // Looks up a single category by handle. As with most catalog calls, the store key goes out
    // twice: once as the storekey header and once as the storekey query parameter.
    fun category(handle: String): Observable<Category> =
            endpoint.category(
                    appConstants.authToken,
                    constants.storeKey,
                    constants.storeKey,
                    handle = handle
            )

    // Fills the id and passes handle as null. Retrofit leaves null @Query values out of the URL,
    // so the request carries only id, storekey and metafields=true. For id "42" the query string
    // holds storekey, id=42 and metafields=true, with no handle parameter.
    fun product(id: String): Observable<Product> =
            endpoint.product(
                    appConstants.authToken,
                    constants.storeKey,
                    constants.storeKey,
                    id = id,
                    handle = null,
                    metafields = true
            )

    // Mirror of product(id): the id is null and dropped from the URL, so the backend selects the
    // product by handle alone. Metafields are always requested.
    fun productByHandle(handle: String): Observable<Product> =
            endpoint.product(
                    appConstants.authToken,
                    constants.storeKey,
                    constants.storeKey,
                    id = null,
                    handle = handle,
                    metafields = true
            )

    // Ids are joined from the last to the first; an empty list throws
    fun products(ids: List<String>, limit: Int, page: Int): Observable<List<Product>> =
            endpoint.products(
                    appConstants.authToken,
                    constants.storeKey,
                    constants.storeKey,
                    ids = ids.reduceRight { id, acc -> "$acc,$id" },
                    limit = limit,
                    page = page
            )

    // Uses joinToString, which keeps the given order, unlike the reduceRight joins used for ids.
    // For ["a", "b"] it sends handles=a,b. An empty list does not throw; it sends an empty handles
    // value. No limit or page is sent, so this resolves to the handles-only products overload.
    fun productsByHandles(handles: List<String>): Observable<List<Product>> =
            endpoint.products(
                    appConstants.authToken,
                    constants.storeKey,
                    constants.storeKey,
                    handles = handles.joinToString(",")
            )

    // Page-numbered listing of a category's products. The arguments are passed by position, so
    // their order must match productsByCategory in VennRetrofit: categoryId, then limit, then
    // page.
    fun productsByCategory(categoryId: String, limit: Int, page: Int): Observable<List<Product>> =
            endpoint.productsByCategory(
                    appConstants.authToken,
                    constants.storeKey,
                    constants.storeKey,
                    categoryId,
                    limit,
                    page
            )

    // Cursor-based overload that shares a name with the page version. Kotlin picks this one when
    // the third argument is a String or a null literal, because Int cannot be null. A null cursor
    // leaves the cursor parameter out of the URL entirely.
    fun productsByCategory(categoryId: String, limit: Int, cursor: String?): Observable<List<Product>> =
            endpoint.productsByCategoryV2(
                    appConstants.authToken,
                    constants.storeKey,
                    constants.storeKey,
                    categoryId,
                    limit,
                    cursor
            )

    // Page-numbered search. The search term is sent as the searchTerm query parameter, and
    // Retrofit URL-encodes it, so spaces and symbols are safe to pass as typed.
    fun productsBySearchTerm(searchTerm: String, limit: Int, page: Int): Observable<List<Product>> =
            endpoint.productsBySearchTerm(
                    appConstants.authToken,
                    constants.storeKey,
                    constants.storeKey,
                    searchTerm,
                    limit,
                    page
            )

    // Cursor variant of search, declared under its own name rather than as an overload. A null
    // cursor omits the parameter, the same as in the category cursor call.
    fun productsBySearchTermV2(searchTerm: String, limit: Int, cursor: String?): Observable<List<Product>> =
            endpoint.productsBySearchTermV2(
                    appConstants.authToken,
                    constants.storeKey,
                    constants.storeKey,
                    searchTerm,
                    limit,
                    cursor
            )

    // Fetches the tags the backend reports for one category. Only categoryId and the store key are
    // sent.
    fun relevantTags(categoryId: String): Observable<List<Tag>> =
            endpoint.relevantTags(
                    appConstants.authToken,
                    constants.storeKey,
                    constants.storeKey,
                    categoryId = categoryId
            )

    // Retrofit serializes reverse as the text true or false. Both query and cursor are nullable;
    // each one is dropped from the URL when null, so a first unfiltered page is requested with
    // both set to null.
    fun sortedProducts(categoryId: String, sortKey: String, reverse: Boolean, query: String?, cursor: String?): Observable<List<Product>> =
            endpoint.sortedProducts(
                    appConstants.authToken,
                    constants.storeKey,
                    constants.storeKey,
                    categoryId = categoryId,
                    sortKey = sortKey,
                    reverse = reverse,
                    query = query,
                    cursor = cursor
            )

    // POSTs the whole CheckoutOrderRequest as the JSON body through Retrofit's configured
    // converter. Unlike the catalog calls, it sends the store key only as a header.
    fun checkout(checkoutRequest: CheckoutOrderRequest): Observable<CreateCheckoutResponse> =
            endpoint.checkout(appConstants.authToken, constants.storeKey, checkoutRequest)

    // Builds a CheckoutSummaryRequest from the basket and the shipping address, so callers never
    // create that body type themselves.
    fun checkoutSummary(basket: List<CheckoutRequestBasketItem>, shippingAddress: Address): Observable<CheckoutSummaryResponse> =
            endpoint.checkoutSummary(
                    appConstants.authToken,
                    constants.storeKey,
                    CheckoutSummaryRequest(
                            basket,
                            shippingAddress
                    )
            )

    // Sends the same CheckoutOrderRequest type as checkout and orderWithCredit. What differs is
    // the path and the response type: this one goes to shopify/order and decodes an OrderResponse.
    fun submitOrder(orderRequest: CheckoutOrderRequest): Observable<OrderResponse> =
            endpoint.submitOrder(
                    appConstants.authToken,
                    constants.storeKey,
                    orderRequest
            )

    // Same body as submitOrder, but it goes to shopify/order-with-credit and is decoded as a
    // CreateOrderResponse.
    fun orderWithCredit(orderRequest: CheckoutOrderRequest): Observable<CreateOrderResponse> =
            endpoint.orderWithCredit(
                    appConstants.authToken,
                    constants.storeKey,
                    orderRequest
            )

    // Issues one GET of the checkout by id per subscription. Any repeated polling has to come from
    // how the caller subscribes or repeats the Observable, since this method adds no retry or
    // interval.
    fun pollCheckoutStatus(id: String): Observable<Checkout> =
            endpoint.pollCheckoutStatus(
                    appConstants.authToken,
                    constants.storeKey,
                    id
            )

    // BigDecimal.toString keeps the scale, so a total built from "12.50" is sent as total=12.50
    // rather than 12.5.
    fun shippingRateTax(countryCode: String, total: BigDecimal): Observable<ShippingRateTaxResponse> =
            endpoint.shippingRateTax(
                    appConstants.authToken,
                    constants.storeKey,
                    countryCode,
                    total.toString()
            )

    // Takes no arguments from the caller. The store configuration is selected purely by the
    // storekey header and the storekey query parameter.
    fun info(): Observable<InfoConfig> =
            endpoint.info(
                    appConstants.authToken,
                    constants.storeKey,
                    constants.storeKey
            )

    // Reviews are looked up by product handle, not by id.
    fun judgeme(productHandle: String): Observable<JudgeMeResponse> =
            endpoint.judgeme(
                    appConstants.authToken,
                    constants.storeKey,
                    productHandle
            )

    // The single username is reused for the username, candidId and covetId query parameters. The
    // caller supplies page before limit, but the interface takes limit before page. The positional
    // call below passes limit first and then page, so each value lands on its own query name.
    fun shoppableInstagramPosts(username: String, type: String, page: Int, limit: Int): Observable<List<ShoppableInstagramPost>> =
            endpoint.shoppableInstagramPosts(
                    appConstants.authToken,
                    constants.storeKey,
                    username,
                    username,
                    username,
                    type,
                    limit,
                    page
            )

    // Fetches a menu by handle. Unlike category, it sends the store key only as a header.
    fun menu(handle: String): Observable<CategoryMenu> =
            endpoint.menu(
                    appConstants.authToken,
                    constants.storeKey,
                    handle = handle
            )

    // Requests the latest blog posts capped at limit. There is no page or cursor, so only one
    // batch can be fetched.
    fun blogPosts(limit: Int): Observable<List<BlogPost>> =
            endpoint.blogPosts(
                    appConstants.authToken,
                    constants.storeKey,
                    limit
            )

    // This overload identifies a post by the blog handle and the article handle, and calls
    // shopify/blog-post.
    fun blogPost(blogHandle: String, articleHandle: String): Observable<BlogPost> =
            endpoint.blogPost(
                    appConstants.authToken,
                    constants.storeKey,
                    blogHandle,
                    articleHandle
            )

    // This single-argument overload looks up the post by article id through shopify/article
    // instead. Both overloads decode into BlogPost.
    fun blogPost(articleId: String): Observable<BlogPost> =
            endpoint.article(
                    appConstants.authToken,
                    constants.storeKey,
                    articleId
            )

    // Sends both the customer id and the email as query parameters. Neither is optional here.
    fun customerAuctionBids(customerId: String, customerEmail: String): Observable<List<AuctionBid>> =
            endpoint.customerAuctionBids(
                    appConstants.authToken,
                    constants.storeKey,
                customerId,
                customerEmail
            )

    // Returns the single AuctionBid the backend reports as highest for the product.
    fun auctionBidHighest(productId: String): Observable<AuctionBid> =
            endpoint.auctionBidHighest(
                    appConstants.authToken,
                    constants.storeKey,
                    productId
            )

    // Unwraps the AuctionBidCount response with map, so callers receive just the count value. An
    // error from the request passes through map unchanged.
    fun auctionBidCount(productId: String): Observable<Int> =
            endpoint.auctionBidCount(
                    appConstants.authToken,
                    constants.storeKey,
                    productId
            ).map { it.count }

    // Filters blog posts by category id on the server side.
    fun categorisedBlogPosts(categoryId: String): Observable<List<BlogPost>> =
            endpoint.categorisedBlogPosts(
                    appConstants.authToken,
                    constants.storeKey,
                    categoryId
            )

    // Needs only the token and the store key.
    fun blogCategories(): Observable<List<BlogCategory>> =
            endpoint.blogCategories(
                    appConstants.authToken,
                    constants.storeKey
            )

    // Ids are joined from the last to the first; an empty list throws
    fun orderStatuses(orderIds: List<String>): Observable<List<OrderStatus>> =
            endpoint.orderStatuses(appConstants.authToken, constants.storeKey, orderIds.reduceRight { id, acc -> "$acc,$id" })

    // Orders are looked up by email address, which Retrofit URL-encodes, so characters such as +
    // arrive intact.
    fun orders(email: String): Observable<List<Order>> =
            endpoint.orders(appConstants.authToken, constants.storeKey, email)

    // Returns destination identifiers as plain strings, exactly as the backend sends them.
    fun availableShippingDestinations(): Observable<List<String>> =
            endpoint.availableShippingDestinations(appConstants.authToken, constants.storeKey)

    // Wraps the registration in CustomerRegistrationRequest before sending, and decodes the
    // created Customer from the response.
    fun registerCustomer(customerRegistration: CustomerRegistration): Observable<Customer> =
            endpoint.registerCustomer(
                    appConstants.authToken,
                    constants.storeKey,
                    CustomerRegistrationRequest(customerRegistration)
            )

    // Packs the two names into a NewCustomerRequest. The target path starts with a slash, so it is
    // resolved differently from the other calls; see the interface declaration.
    fun saveNewCustomer(firstName: String, lastName: String): Observable<Unit> =
            endpoint.saveNewCustomer(
                    appConstants.authToken,
                    constants.storeKey,
                    NewCustomerRequest(
                            firstName,
                            lastName
                    )
            )

    // All four fields are required, non-null strings, packed into a BasicCustomerDetailsRequest.
    fun saveBasicCustomerDetails(firstName: String, lastName: String, phoneNumber: String, email: String): Observable<Unit> =
            endpoint.saveBasicCustomerDetails(
                    appConstants.authToken,
                    constants.storeKey,
                    BasicCustomerDetailsRequest(
                            firstName,
                            lastName,
                            phoneNumber,
                            email
                    )
            )

    // Sends a BusinessRegistrationRequest to shopify/save-business-registration. registerBusiness
    // below builds the same body and posts it to the same path.
    fun saveBusinessRegistration(businessRegistration: BusinessRegistration): Observable<Unit> =
            endpoint.saveBusinessRegistration(
                    appConstants.authToken,
                    constants.storeKey,
                    BusinessRegistrationRequest(businessRegistration)
            )

    // Both addresses travel together in one SaveAddressesRequest. The billing address comes first,
    // matching that class's constructor order.
    fun saveAddressesRequest(billingAddress: Address, shippingAddress: Address): Observable<Unit> =
            endpoint.saveAddressesRequest(
                    appConstants.authToken,
                    constants.storeKey,
                    SaveAddressesRequest(
                            billingAddress,
                            shippingAddress
                    )
            )

    // Produces the same HTTP request as saveBusinessRegistration: same path, same body type, and
    // the same Unit result.
    fun registerBusiness(businessRegistration: BusinessRegistration): Observable<Unit> =
            endpoint.registerBusiness(
                    appConstants.authToken,
                    constants.storeKey,
                    BusinessRegistrationRequest(businessRegistration)
            )

    // Takes no customer identifier. The backend can only tell which customer is meant from the
    // Authorization token.
    fun customer(): Observable<Customer> =
            endpoint.customer(
                    appConstants.authToken,
                    constants.storeKey
            )

    // The FCM token, product id and variation id together identify one subscription to restock
    // news for a variant.
    fun createRestockNotification(fcmToken: String, productId: String, variationId: String): Observable<Unit> =
            endpoint.createRestockNotification(
                    appConstants.authToken,
                    constants.storeKey,
                    RestockNotificationRequest(
                            fcmToken,
                            productId,
                            variationId
                    )
            )

    // Builds the same RestockNotificationRequest as createRestockNotification. Only the target
    // path, shopify/remove-restock-notification, tells the backend to delete instead of create.
    fun deleteRestockNotification(fcmToken: String, productId: String, variationId: String): Observable<Unit> =
            endpoint.deleteRestockNotification(
                    appConstants.authToken,
                    constants.storeKey,
                    RestockNotificationRequest(
                            fcmToken,
                            productId,
                            variationId
                    )
            )

    // A private bid always uses an empty variation id, quantity 1 and type private_auction, and
    // carries the caller's basket. The payment type enum is turned into its wire string by
    // asString.
    fun doPrivateAuctionBid(productId: String, bidAmount: Double, intendedPaymentType: IntendedPaymentType, basket: List<CheckoutRequestBasketItem>): Observable<Unit> =
            endpoint.auctionBid(
                    appConstants.authToken,
                    constants.storeKey,
                    AuctionBidRequest(
                            productId,
                            productVariationId = "",
                            quantity = 1,
                            bidAmount = bidAmount,
                            type = "private_auction",
                            intendedPaymentType = intendedPaymentType.asString(),
                            basket = basket
                    )
            )

    // A public bid takes the variation and quantity from the caller, uses type public_auction, and
    // always sends an empty basket. This is the reverse of the private bid.
    fun doPublicAuctionBid(productId: String, productVariationId: String, quantity: Int, bidAmount: Double, intendedPaymentType: IntendedPaymentType): Observable<Unit> =
            endpoint.auctionBid(
                    appConstants.authToken,
                    constants.storeKey,
                    AuctionBidRequest(
                            productId,
                            productVariationId = productVariationId,
                            quantity = quantity,
                            bidAmount = bidAmount,
                            type = "public_auction",
                            intendedPaymentType = intendedPaymentType.asString(),
                            basket = emptyList()
                    )
            )

    // Sends an empty variation id with the product id, so the request names the product as a whole
    // rather than one variant, and posts it to the remove-all path.
    fun removeAllRestockNotifications(fcmToken: String, productId: String): Observable<Unit> =
            endpoint.removeAllRestockNotifications(
                    appConstants.authToken,
                    constants.storeKey,
                    RestockNotificationRequest(
                            fcmToken,
                            productId,
                            productVariationId = ""
                    )
            )

    // Retrofit turns each annotated method into one HTTP call. Relative paths are resolved against
    // the Retrofit base URL. @Header values become request headers, non-null @Query values become
    // URL parameters, and @Body objects are serialized by the configured converter.
    interface VennRetrofit {

        // The ids value arrives already comma-joined. Retrofit URL-encodes the commas like any
        // other query text.
        @GET("shopify/categories")
        fun categories(@Header("Authorization") authToken: String,
                       @Header("storekey") storeKey: String,
                       @Query("storekey") queryStoreKey: String,
                       @Query("ids") ids: String,
                       @Query("limit") limit: Int,
                       @Query("page") page: Int
        ): Observable<List<Category>>

        @GET("shopify/category")
        fun category(@Header("Authorization") authToken: String,
                     @Header("storekey") storeKey: String,
                     @Query("storekey") queryStoreKey: String,
                     @Query("handle") handle: String
        ): Observable<Category>

        // Both id and handle are nullable. Whichever is null is omitted, which lets one endpoint
        // serve both product lookups.
        @GET("shopify/product")
        fun product(@Header("Authorization") authToken: String,
                    @Header("storekey") storeKey: String,
                    @Query("storekey") queryStoreKey: String,
                    @Query("id") id: String?,
                    @Query("handle") handle: String?,
                    @Query("metafields") metafields: Boolean
        ): Observable<Product>

        // This and the next three declarations all hit GET shopify/products. They differ only in
        // which query names they send, so the backend has to tell handles, ids, page-based
        // category and cursor-based category lookups apart by those names.
        @GET("shopify/products")
        fun products(@Header("Authorization") authToken: String,
                     @Header("storekey") storeKey: String,
                     @Query("storekey") queryStoreKey: String,
                     @Query("handles") handles: String
        ): Observable<List<Product>>

        // Overloads the handles version on the same path. Retrofit parses each Java method
        // separately, so two methods with the same name cause no clash.
        @GET("shopify/products")
        fun products(@Header("Authorization") authToken: String,
                     @Header("storekey") storeKey: String,
                     @Query("storekey") queryStoreKey: String,
                     @Query("ids") ids: String,
                     @Query("limit") limit: Int,
                     @Query("page") page: Int
        ): Observable<List<Product>>

        @GET("shopify/products")
        fun productsByCategory(@Header("Authorization") authToken: String,
                               @Header("storekey") storeKey: String,
                               @Query("storekey") queryStoreKey: String,
                               @Query("categoryId") categoryId: String,
                               @Query("limit") limit: Int,
                               @Query("page") page: Int
        ): Observable<List<Product>>

        // Same path and categoryId as productsByCategory, but it sends cursor instead of page. A
        // null cursor sends neither paging parameter.
        @GET("shopify/products")
        fun productsByCategoryV2(@Header("Authorization") authToken: String,
                                 @Header("storekey") storeKey: String,
                                 @Query("storekey") queryStoreKey: String,
                                 @Query("categoryId") categoryId: String,
                                 @Query("limit") limit: Int,
                                 @Query("cursor") cursor: String?
        ): Observable<List<Product>>

        @GET("shopify/search/products")
        fun productsBySearchTerm(@Header("Authorization") authToken: String,
                                 @Header("storekey") storeKey: String,
                                 @Query("storekey") queryStoreKey: String,
                                 @Query("searchTerm") searchTerm: String,
                                 @Query("limit") limit: Int,
                                 @Query("page") page: Int
        ): Observable<List<Product>>

        // Shares its path with productsBySearchTerm. Only the paging parameter differs: a cursor
        // here instead of a page number.
        @GET("shopify/search/products")
        fun productsBySearchTermV2(@Header("Authorization") authToken: String,
                                   @Header("storekey") storeKey: String,
                                   @Query("storekey") queryStoreKey: String,
                                   @Query("searchTerm") searchTerm: String,
                                   @Query("limit") limit: Int,
                                   @Query("cursor") cursor: String?
        ): Observable<List<Product>>

        @GET("shopify/relevant-tags")
        fun relevantTags(@Header("Authorization") authToken: String,
                         @Header("storekey") storeKey: String,
                         @Query("storekey") queryStoreKey: String,
                         @Query("categoryId") categoryId: String
        ): Observable<List<Tag>>

        // Carries the most query options of any call here. sortKey and reverse are always sent;
        // query and cursor are sent only when non-null.
        @GET("shopify/sorted-products")
        fun sortedProducts(@Header("Authorization") authToken: String,
                           @Header("storekey") storeKey: String,
                           @Query("storekey") queryStoreKey: String,
                           @Query("categoryId") categoryId: String,
                           @Query("sortKey") sortKey: String,
                           @Query("reverse") reverse: Boolean,
                           @Query("query") query: String?,
                           @Query("cursor") cursor: String?
        ): Observable<List<Product>>

        // POST to shopify/checkout. pollCheckoutStatus uses GET on the same path, so the HTTP
        // method alone separates creating a checkout from reading one.
        @POST("shopify/checkout")
        fun checkout(@Header("Authorization") authToken: String,
                     @Header("storekey") storeKey: String,
                     @Body checkoutRequest: CheckoutOrderRequest
        ): Observable<CreateCheckoutResponse>

        @POST("shopify/checkout-summary")
        fun checkoutSummary(@Header("Authorization") authToken: String,
                            @Header("storekey") storeKey: String,
                            @Body checkoutSummaryRequest: CheckoutSummaryRequest
        ): Observable<CheckoutSummaryResponse>

        @POST("shopify/order")
        fun submitOrder(@Header("Authorization") authToken: String,
                        @Header("storekey") storeKey: String,
                        @Body orderRequest: CheckoutOrderRequest
        ): Observable<OrderResponse>

        @POST("shopify/order-with-credit")
        fun orderWithCredit(@Header("Authorization") authToken: String,
                            @Header("storekey") storeKey: String,
                            @Body orderRequest: CheckoutOrderRequest
        ): Observable<CreateOrderResponse>

        // GET on the checkout path, selecting the checkout by the id query parameter.
        @GET("shopify/checkout")
        fun pollCheckoutStatus(@Header("Authorization") authToken: String,
                               @Header("storekey") storeKey: String,
                               @Query("id") id: String
        ): Observable<Checkout>

        // The total is typed as String so the wrapper controls its text form before it is placed
        // in the URL.
        @GET("shopify/shipping-rate-tax")
        fun shippingRateTax(@Header("Authorization") authToken: String,
                            @Header("storekey") storeKey: String,
                            @Query("countryCode") countryCode: String,
                            @Query("total") total: String
        ): Observable<ShippingRateTaxResponse>

        // The path has no shopify prefix, unlike most endpoints here.
        @GET("info")
        fun info(@Header("Authorization") authToken: String,
                 @Header("storekey") storeKey: String,
                 @Query("storekey") queryStoreKey: String
        ): Observable<InfoConfig>

        @GET("judgeme/reviews")
        fun judgeme(@Header("Authorization") authToken: String,
                    @Header("storekey") storeKey: String,
                    @Query("productHandle") productHandle: String
        ): Observable<JudgeMeResponse>

        // candidId and covetId are separate query names, although the wrapper fills both with the
        // username.
        @GET("shoppable-instagram-posts")
        fun shoppableInstagramPosts(@Header("Authorization") authToken: String,
                                    @Header("storekey") storeKey: String,
                                    @Query("username") username: String,
                                    @Query("candidId") candidId: String,
                                    @Query("covetId") covetId: String,
                                    @Query("type") type: String,
                                    @Query("limit") limit: Int,
                                    @Query("page") page: Int
        ): Observable<List<ShoppableInstagramPost>>

        @GET("shopify/menu")
        fun menu(@Header("Authorization") authToken: String,
                 @Header("storekey") storeKey: String,
                 @Query("handle") handle: String
        ): Observable<CategoryMenu>

        @GET("shopify/blog-posts")
        fun blogPosts(@Header("Authorization") authToken: String,
                      @Header("storekey") storeKey: String,
                      @Query("limit") limit: Int
        ): Observable<List<BlogPost>>

        @GET("shopify/blog-post")
        fun blogPost(@Header("Authorization") authToken: String,
                     @Header("storekey") storeKey: String,
                     @Query("blogHandle") blogHandle: String,
                     @Query("articleHandle") articleHandle: String
        ): Observable<BlogPost>

        @GET("shopify/article")
        fun article(@Header("Authorization") authToken: String,
                    @Header("storekey") storeKey: String,
                    @Query("articleId") articleId: String
        ): Observable<BlogPost>

        @GET("auction/customer-auction-bids")
        fun customerAuctionBids(@Header("Authorization") authToken: String,
                                @Header("storekey") storeKey: String,
                                @Query("customerId") customerId: String,
                                @Query("customerEmail") customerEmail: String
        ): Observable<List<AuctionBid>>

        // The backend decides which bid counts as highest; the client only passes the product id.
        @GET("auction/auctionBid/highest")
        fun auctionBidHighest(@Header("Authorization") authToken: String,
                              @Header("storekey") storeKey: String,
                              @Query("productId") productId: String
        ): Observable<AuctionBid>

        // Decodes into AuctionBidCount. The wrapper reduces that to its count field.
        @GET("auction/auctionBid/count")
        fun auctionBidCount(@Header("Authorization") authToken: String,
                            @Header("storekey") storeKey: String,
                            @Query("productId") productId: String
        ): Observable<AuctionBidCount>

        @GET("shopify/categorised-blog-posts")
        fun categorisedBlogPosts(@Header("Authorization") authToken: String,
                                 @Header("storekey") storeKey: String,
                                 @Query("categoryId") categoryId: String
        ): Observable<List<BlogPost>>

        @GET("shopify/blog-categories")
        fun blogCategories(@Header("Authorization") authToken: String,
                           @Header("storekey") storeKey: String
        ): Observable<List<BlogCategory>>

        // Receives the ids already comma-joined by the orderStatuses wrapper.
        @GET("shopify/order-statuses")
        fun orderStatuses(@Header("Authorization") authToken: String,
                          @Header("storekey") storeKey: String,
                          @Query("orderIds") orderIds: String
        ): Observable<List<OrderStatus>>

        @GET("shopify/orders")
        fun orders(@Header("Authorization") authToken: String,
                   @Header("storekey") storeKey: String,
                   @Query("email") email: String
        ): Observable<List<Order>>

        @GET("shopify/available-shipping-destinations")
        fun availableShippingDestinations(@Header("Authorization") authToken: String,
                                          @Header("storekey") storeKey: String
        ): Observable<List<String>>

        @POST("shopify/register-customer")
        fun registerCustomer(@Header("Authorization") authToken: String,
                             @Header("storekey") storeKey: String,
                             @Body customerRegistration: CustomerRegistrationRequest
        ): Observable<Customer>

        // The leading slash makes Retrofit resolve this path from the host root. Any path segment
        // in the base URL is therefore dropped for this call only.
        @POST("/save-new-customer")
        fun saveNewCustomer(@Header("Authorization") authToken: String,
                            @Header("storekey") storeKey: String,
                            @Body newCustomerRequest: NewCustomerRequest
        ): Observable<Unit>

        // The path string is used exactly as written, so it must match the backend route character
        // for character.
        @POST("shopify/save-basic-cutomer-details")
        fun saveBasicCustomerDetails(@Header("Authorization") authToken: String,
                                     @Header("storekey") storeKey: String,
                                     @Body basicCustomerDetailsRequest: BasicCustomerDetailsRequest
        ): Observable<Unit>

        @POST("shopify/save-business-registration")
        fun saveBusinessRegistration(@Header("Authorization") authToken: String,
                                     @Header("storekey") storeKey: String,
                                     @Body businessRegistrationRequest: BusinessRegistrationRequest
        ): Observable<Unit>

        @POST("shopify/save-addresses")
        fun saveAddressesRequest(@Header("Authorization") authToken: String,
                                 @Header("storekey") storeKey: String,
                                 @Body saveAddressesRequest: SaveAddressesRequest
        ): Observable<Unit>

        // Same path and body type as saveBusinessRegistration. The two methods produce identical
        // requests.
        @POST("shopify/save-business-registration")
        fun registerBusiness(@Header("Authorization") authToken: String,
                             @Header("storekey") storeKey: String,
                             @Body businessRegistration: BusinessRegistrationRequest
        ): Observable<Unit>

        // Like info, this path has no shopify prefix, and it sends no query parameters at all.
        @GET("customer")
        fun customer(@Header("Authorization") authToken: String,
                     @Header("storekey") storeKey: String
        ): Observable<Customer>

        // Create and delete use the same RestockNotificationRequest body. Only the path differs.
        @POST("shopify/restock-notification")
        fun createRestockNotification(@Header("Authorization") authToken: String,
                                      @Header("storekey") storeKey: String,
                                      @Body restockNotificationRequest: RestockNotificationRequest
        ): Observable<Unit>

        @POST("shopify/remove-restock-notification")
        fun deleteRestockNotification(@Header("Authorization") authToken: String,
                                      @Header("storekey") storeKey: String,
                                      @Body restockNotificationRequest: RestockNotificationRequest
        ): Observable<Unit>

        // Public and private bids both arrive here. The type field inside AuctionBidRequest is
        // what tells them apart.
        @POST("auction/auctionBid")
        fun auctionBid(@Header("Authorization") authToken: String,
                       @Header("storekey") storeKey: String,
                       @Body auctionBidRequest: AuctionBidRequest
        ): Observable<Unit>

        // Receives a request whose variation id is empty. The removal scope is set by the path
        // together with the product id.
        @POST("shopify/remove-all-restock-notifications")
        fun removeAllRestockNotifications(@Header("Authorization") authToken: String,
                                          @Header("storekey") storeKey: String,
                                          @Body restockNotificationRequest: RestockNotificationRequest
        ): Observable<Unit>
    }
}
