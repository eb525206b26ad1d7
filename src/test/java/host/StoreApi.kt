/*
 * Builds the app's network and data-layer objects over a StubServer started on loopback, whose
 * base URL is published through the ApiHost.PROPERTY system property at construction and cleared
 * again by stop. A Retrofit client with a fixed token source feeds VennEndpointClient, which
 * endpoint wraps in a ProductRepositoryImpl; productsService, priceFormatter, currencyPrices and
 * mapper build on that, each taking a VennConfig that defaults to vennConfig. Interfaces the tests
 * don't drive are filled with reflection proxies that answer by method name. Every builder shares
 * the one settings instance.
 */
package host

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.currency2.CurrencyPriceFormatter
import app.filters.FilterRepository
import app.filters.ProductFilterOptions
import app.model.StringPair
import app.network.ApiHost
import app.network.NetworkProviders
import app.plp.tasks.ProductViewMapper
import app.preferences.VennSharedPreferencesImpl
import app.store.StoreInfo
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import app.venn.core.CurrencyResolver
import app.venn.core.LocaleProvider
import app.venn.core.PriceFormatter
import app.venn.core.ReactiveSources
import app.venn.core.TokenStore
import app.venn.core.VennConfig
import app.venn.data.ProductRepositoryImpl
import brands.source.BrandsDataSource
import brands.source.BrandsStore
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import dates.DateFormats
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import products.ProductsService
import retrofit2.Retrofit
import stubserver.StubServer

/**
 * The app's data layer as its components join it, over the stub server on loopback: the pieces that
 * the service and view-model tests build their subject from (the store API's client, the product
 * service, the price formatting). [stop] after each test.
 */
class StoreApi(prefs: String = "venn", info: InfoConfig = InfoConfig(currencyCode = "GBP", priceDecimalPlaces = 2)) {
    /**
     * The property is set as soon as the server is up, before any client below is built, so code
     * reading ApiHost.PROPERTY sees this server's URL.
     */
    val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }
    /**
     * Answers getInfo with the constructor's info; any method other than the three in config
     * throws UnsupportedOperationException naming the method.
     */
    val vennConfig = config(info)
    /**
     * Lazy, so the preferences file named by prefs is opened only when a builder first needs it;
     * every builder then shares this one instance.
     */
    val settings by lazy {
        VennSharedPreferencesImpl(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(prefs, Context.MODE_PRIVATE))
    }
    /**
     * The proxy answers by method name alone: getErrorStream gets Dispatchers.Main, every other
     * method Dispatchers.IO.
     */
    val dispatchers = proxy<ReactiveSources> { if (it == "getErrorStream") Dispatchers.Main else Dispatchers.IO }
    /**
     * Both the primary and the fallback string answer "token", so the interceptor gets the same
     * value whichever one it loads.
     */
    val retrofit: Retrofit = NetworkProviders.retrofit(NetworkProviders.okHttpClient(ApiAuthNetworkInterceptor(
        object : AsyncStringSource {
            override suspend fun loadPrimaryString() = "token"
            override suspend fun loadFallbackString() = "token"
        })), "https://api.store-platform.example")
    val client = VennEndpointClient(retrofit)
    /**
     * Every collection handle gets ProductFilterOptions.DEFAULT, and saving a sort value does
     * nothing.
     */
    val filters = object : FilterRepository {
        override fun getFilters(collectionHandle: String) = Observable.just(ProductFilterOptions.DEFAULT)
        override fun saveFilter(sortFilterValue: String) = Unit
    }

    /**
     * Each call builds a new repository over the shared client and settings.
     */
    fun endpoint(config: VennConfig = vennConfig) = ProductRepositoryImpl(client, config, settings)

    /**
     * recommendations and mostBought default to proxies that throw UnsupportedOperationException
     * on any call, so a test whose path reaches them fails unless it passes its own.
     */
    fun productsService(
        config: VennConfig = vennConfig,
        recommendations: BrandsStore = proxy { throw UnsupportedOperationException(it) },
        mostBought: BrandsDataSource = proxy { throw UnsupportedOperationException(it) },
        endpoint: ProductRepositoryImpl = endpoint(config),
    ) = ProductsService(filters, endpoint, dispatchers, config, settings, recommendations, mostBought)

    /**
     * The locale is fixed to Locale.UK, so formatted prices don't depend on the machine's locale.
     */
    fun priceFormatter(config: VennConfig = vennConfig) = PriceFormatter(config, CurrencyResolver(config, settings),
        object : LocaleProvider {
            override fun getLocale(): Locale = Locale.UK
        })

    /**
     * Builds its own CurrencyResolver; the TokenStore proxy answers null to every method.
     */
    fun currencyPrices(config: VennConfig = vennConfig, prices: PriceFormatter = priceFormatter(config)) =
        CurrencyPriceFormatter(CurrencyResolver(config, settings), prices, settings, proxy<TokenStore> { null }, config)

    fun mapper(config: VennConfig = vennConfig, imagePreference: StringPair = StringPair()): ProductViewMapper {
        // One PriceFormatter is built here and passed both to the mapper and to its
        // CurrencyPriceFormatter.
        val prices = priceFormatter(config)
        return ProductViewMapper(config, prices, imagePreference, DateFormats(), currencyPrices(config, prices), settings)
    }

    /**
     * Call after each test, so the next test's instance publishes its own server's URL.
     */
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    companion object {
        /** A config that answers with [info], the store info and theme as they decode from nothing, else [more]. */
        fun config(info: InfoConfig, more: (String) -> Any? = { throw UnsupportedOperationException(it) }) =
            proxy<VennConfig> {
                when (it) {
                    "getInfo" -> info
                    "getAnalytics" -> StoreInfo()
                    "getTheme2" -> ThemeConfig()
                    else -> more(it)
                }
            }
    }
}

/** An implementation of [T] whose every method answers with [answer] of the method's name. */
inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

/** An implementation of [T] whose every method answers with [answer] of the method's name and arguments. */
inline fun <reified T> proxyWithArgs(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args ?: emptyArray())
    } as T
