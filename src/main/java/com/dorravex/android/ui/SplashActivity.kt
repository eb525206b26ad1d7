/*
 * Shows a splash screen, runs an optional country check, then starts up the app and routes any
 * incoming link. onCreate plays a bundled Lottie animation or shows a static view, and in demo
 * mode may first play a looping video. It then calls detectCloneStore, which always goes on to
 * runStartup, even when the check fails. runStartup loads shipping destinations, signs in with
 * stored credentials, and fetches the store info config from cache or server, passing it to
 * SplashConfigObserver. checkForDeepLink routes the launching intent's link or notification extra
 * to a screen through router. Rx subscriptions are added either to the base class's
 * createDestroyDisposable or to startup.buffer.
 */
package com.dorravex.android.ui

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.Lazy
import app.basket.actions.BasketActions
import app.basket.actions.showDialog
import app.calendar.AppNavigator
import app.calendar.CacheImagesCoroutine
import app.calendar.SplashActivityBase
import app.calendar.SplashConfigObserver
import app.calendar.SplashImageLoadCoroutine
import app.rx.applySchedulers
import app.shared.image.JsonSettings
import app.crypto.ScreenLabel
import app.di.AppConfigDependencies
import account.CustomerLogInAction
import app.di.AppDependencies
import app.di.ConfigComponents
import app.di.ConfigSaveConsumer
import app.di.CountryStoreResolver
import app.di.LocaleSetup
import app.signup.CoordinatorContainerBinding
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import blog.BlogService
import co.tapcart.app.id_QaPyGxehK5.R
import com.airbnb.lottie.LottieAnimationView
import domain.categories.CategoriesService
import com.dorravex.model.config.InfoConfig
import com.dorravex.android.util.retryWithDelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.sentry.Breadcrumb
import io.sentry.Sentry
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import products.ProductRepository
import timber.log.Timber

class SplashActivity : SplashActivityBase() {

    /**
     * Assigned once in onCreate; every later access uses safe calls, so a missing view simply
     * skips its step.
     */
    var splashBinding: CoordinatorContainerBinding? = null

    @Inject
    lateinit var vennSharedPreferences: AppSettings

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: AppNavigator

    /**
     * The Lazy wrappers delay building these dependencies until get() is first called, so a deep
     * link only builds the service it needs.
     */
    @Inject
    lateinit var appDependencies: Lazy<AppDependencies>

    @Inject
    lateinit var analytics: BasketActions

    @Inject
    lateinit var startup: ConfigComponents

    @Inject
    lateinit var appConfigDependencies: Lazy<AppConfigDependencies>

    @Inject
    lateinit var productService: Lazy<ProductRepository>

    /**
     * Used only by detectCloneStore, which reads its resources, preferences, country API and info
     * API.
     */
    @Inject
    lateinit var cloneStoreDetectAndSwitchService: LocaleSetup

    @Inject
    lateinit var categoriesService: Lazy<CategoriesService>

    @Inject
    lateinit var blogService: Lazy<BlogService>

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashBinding = CoordinatorContainerBinding.inflate(layoutInflater)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        setContentView(splashBinding!!.root)

        val assetManager = assets
        // Lists the asset folder "A" and looks for one exact file name; any other file there
        // leaves the animation unused.
        val splashAssetList = assetManager.list("A")
        val splashAssetName =
            splashAssetList?.find { it == "splash_fragment_loading.json" }

        // Exactly one of the two views is visible: the Lottie view when the asset exists, the
        // static first view otherwise.
        splashBinding?.secondView?.isVisible = splashAssetName != null
        splashBinding?.firstView?.isVisible = splashAssetName == null
        if (splashAssetName != null) {
            (splashBinding?.secondView as LottieAnimationView?)?.setAnimation("A/$splashAssetName")
            (splashBinding?.secondView as LottieAnimationView?)?.playAnimation()
        }

        // Only demo mode can delay startup behind a video; every other case goes straight to
        // detectCloneStore.
        if (vennConfig.isDemoMode) {
            // Taken together, the two displayOnlyOnFirstInstall checks pass when that flag is
            // false, or when it is null and the user is a guest; true always fails. The video must
            // also loop, have a URL, the stored phone must be null and the third view must exist.
            if (vennConfig.info.theme.splashVideo?.video != null &&
                vennConfig.info.theme.splashVideo?.video?.shouldLoop == true &&
                (vennConfig.info.theme.splashVideo?.displayOnlyOnFirstInstall == false || vennSharedPreferences.isGuest) &&
                vennConfig.info.theme.splashVideo?.displayOnlyOnFirstInstall != true &&
                vennSharedPreferences.phone == null &&
                splashBinding?.thirdView != null &&
                vennConfig.info.theme.splashVideo?.video?.url != null
            ) {
                vennConfig.info.theme.splashVideo?.video?.url?.let { videoUrl ->
                    (splashBinding?.thirdView as ExoVideoView?)?.loadUrl(videoUrl, false) {
                        detectCloneStore()
                    }
                    splashBinding?.thirdView?.isVisible = true
                }
            } else {
                detectCloneStore()
            }
        } else {
            detectCloneStore()
        }
    }

    /**
     * Produces one Boolean from the country check or a plain false, and calls runStartup for the
     * emitted value or on error.
     */
    fun detectCloneStore() {
        val cloneStoreService = cloneStoreDetectAndSwitchService
        val cloneStoreDetection: Observable<Boolean> =
            if (cloneStoreService.localeSettings.context.resources.getBoolean(R.bool.is_clone_store_enabled) &&
                cloneStoreService.localeSharedPreferences.getRefreshToken().isEmpty()
            ) {
                Timber.i("Doing clone store detection")
                // The country code is stored through setAccessToken, and any failure becomes "" so
                // the chain goes on. flatMap then fetches and decodes InfoConfig, and
                // CountryStoreResolver combines the code with that config into the Boolean.
                cloneStoreService.bootstrapConfig.api.observeCountry("kxlGNaQKXTVl5xv")
                    .map { response -> response.countryCode }
                    .doOnNext { countryCode -> cloneStoreService.localeSharedPreferences.setAccessToken(countryCode) }
                    .onErrorReturnItem("")
                    .flatMap(
                        { cloneStoreService.analytics.api.getInfo().map { json -> JsonSettings.json.decodeFromJsonElement<InfoConfig>(json) } },
                        CountryStoreResolver(cloneStoreService),
                    )
            } else {
                Timber.i("Skipping clone store detection")
                Observable.just(false)
            }

        cloneStoreDetection
            .applySchedulers()
            .subscribe(
                { runStartup() },
                { error ->
                    Timber.e(error)
                    // A detection failure is logged and startup runs anyway, so a country lookup
                    // can't stop the app from starting.
                    runStartup()
                },
            )
            .addTo(createDestroyDisposable)
    }

    /**
     * Runs in lifecycleScope, so the whole routing step waits for image caching and is cancelled
     * with the activity's lifecycle.
     */
    fun checkForDeepLink() {
        lifecycleScope.launch {

            // Suspends until caching on the IO dispatcher returns, so no navigation starts before
            // it.
            cacheImages()

            Timber.i("Checking for deep link")
            val data = intent.data
            // A push tracking id in the extras is handed to analytics.showDialog before any
            // routing.
            intent.extras?.getString("ANALYTICS_EVENT_EXTRA")?.let { pushTrackingId ->
                analytics.showDialog(pushTrackingId)
            }
            val campaignName: String? = intent.extras?.getString("deeplink")
            // Entries take the form "key~value". The fixed source entry is always first, and other
            // utm keys are added case-insensitively. For ?utm_source=mail&utm_campaign=spring the
            // list is ["utm_source~mobile-app", "utm_campaign~spring"], so a utm_source from the
            // link is dropped.
            val shortKeyList = arrayListOf("utm_source~mobile-app")

            data?.let { deepLinkUrl ->
                deepLinkUrl.queryParameterNames?.let { queryKeys ->
                    val nonSourceUtmKeys =
                        queryKeys.filter { it.startsWith("utm", true) && !it.startsWith("utm_source", true) }
                    nonSourceUtmKeys.forEach {
                        shortKeyList.add("$it~${deepLinkUrl.getQueryParameter(it)}")
                    }
                }
            }
            // Saved on every launch, so even a plain start stores the single fixed entry.
            vennSharedPreferences.saveUtmParameters(shortKeyList)

            val deepLinkSchema: String = getString(R.string.app_schema)
            // The link URI wins over the notification extra, and only when neither applies does
            // the app open main.
            when {
                // A link counts when its host equals the store URL or its scheme equals the app's
                // own schema.
                data != null && (data.host == getString(R.string.store_url) || data.scheme == deepLinkSchema) -> {
                    val breadcrumb = Breadcrumb().apply {
                        type = "navigation"
                        setData("uri", data)
                        category = "ui.lifecycle"
                        message = "Deep link detected"
                    }
                    Sentry.addBreadcrumb(breadcrumb)

                    Timber.d("Deep link detected: $data")

                    with(data) {
                        // A ref parameter is stored through setRegion, and a one-time
                        // SharedPreferenceCleanerWorker is queued after goAffProExpiration
                        // minutes. Plain enqueue isn't unique, so each link with ref queues
                        // another request.
                        val paramExisted = queryParameterNames.contains("ref")
                        if (paramExisted) {
                            val refParamValue = getQueryParameter("ref")
                            if (refParamValue != null) {
                                vennSharedPreferences.setRegion(refParamValue)
                                Timber.d("ENQUEUEING SP CLEANER IN ${vennConfig.info.goAffProExpiration} MINUTES")

                                val expirationTime = vennConfig.info.goAffProExpiration
                                WorkManager.getInstance(applicationContext).enqueue(
                                    OneTimeWorkRequest.Builder(
                                        SharedPreferenceCleanerWorker::class.java,
                                    ).setInitialDelay(expirationTime, TimeUnit.MINUTES).build(),
                                )
                            }
                        }
                    }

                    // The web scheme routes by path segment, and the app schema routes by host.
                    when (data.scheme) {
                        "https" -> {
                            when {
                                data.pathSegments.isEmpty() -> router.openMainAndRun {}

                                // Matches "products" anywhere in the path and uses the last
                                // segment as the handle; /products/red-shirt looks up "red-shirt".
                                // If the lookup fails, the raw segment is still opened as a
                                // product.
                                data.pathSegments.contains("products") -> {
                                    val productRequestParams = data.pathSegments.last()
                                    productService.get().observeProductByHandle(productRequestParams)
                                        .applySchedulers()
                                        .subscribe(
                                            { product -> router.openDeepLink(ScreenLabel.Product, product.extractHandle()) },
                                            { error ->
                                                Timber.e(error, "Could not load product $productRequestParams")
                                                router.openDeepLink(ScreenLabel.Product, productRequestParams)
                                            },
                                        )
                                        .addTo(createDestroyDisposable)
                                }

                                // Same pattern for collections: the resolved category id is used,
                                // and on error the raw last segment is used instead.
                                data.pathSegments.contains("collections") -> {
                                    val categoryId = data.pathSegments.last()
                                    categoriesService.get().getCategory(categoryId)
                                        .applySchedulers()
                                        .subscribe(
                                            { category -> router.openDeepLink(ScreenLabel.Category, category.id) },
                                            { error ->
                                                Timber.e(error)
                                                router.openDeepLink(ScreenLabel.Category, categoryId)
                                            },
                                        )
                                        .addTo(createDestroyDisposable)
                                }

                                // Opens the last segment as a blog without any lookup.
                                data.pathSegments.contains("blogs") -> {
                                    val blogHandle = data.pathSegments.getOrNull(data.pathSegments.size - 2)
                                    val categoryId = data.pathSegments.last()
                                    router.openDeepLink(
                                        ScreenLabel.Blog,
                                        categoryId,
                                    )
                                }

                                // Redirect user to WebView
                                else -> {
                                    // Unrecognised web paths open in the in-app browser. The
                                    // splash is then finished here, which only this branch and the
                                    // matching custom-scheme branch do.
                                    Timber.i("Deep link not supported - just showing the webpage in a webview")
                                    router.openUrl(data.toString(), false, false, null)
                                    finish()
                                }
                            }
                        }

                        deepLinkSchema -> {
                            when (data.host) {
                                "collection",
                                "category",
                                -> {
                                    // With no path segment there is no id, so main opens instead.
                                    data.pathSegments.lastOrNull()?.let { parentWithId ->
                                        router.openDeepLink(ScreenLabel.Category, parentWithId)
                                    } ?: router.openMainAndRun {}
                                }

                                "collections" -> {
                                    data.pathSegments.lastOrNull()?.let { parentWithId ->
                                        router.openDeepLink(ScreenLabel.Category, parentWithId)
                                    } ?: router.openMainAndRun {}
                                }

                                "subscriptionManagement" -> {
                                    // Screens that need no id are opened with an empty string.
                                    router.openDeepLink(
                                        ScreenLabel.SubscriptionManagement,
                                        "",
                                    )
                                }

                                "calendar" -> {
                                    router.openDeepLink(
                                        ScreenLabel.Calendar,
                                        "",
                                    )
                                }

                                "occasions" -> {
                                    router.openDeepLink(
                                        ScreenLabel.Occasions,
                                        "",
                                    )
                                }

                                "appointments" -> {
                                    router.openDeepLink(
                                        ScreenLabel.Appointments,
                                        "",
                                    )
                                }

                                "products" -> {
                                    data.pathSegments.lastOrNull()?.let { parentWithId ->
                                        router.openDeepLink(ScreenLabel.Product, parentWithId)
                                    } ?: router.openMainAndRun {}
                                }

                                "blogs" -> {
                                    val blogHandle = data.pathSegments.getOrNull(data.pathSegments.size - 2)
                                    val blogId = data.pathSegments.last()
                                    router.openDeepLink(ScreenLabel.Blog, blogId)
                                }

                                "article" -> {
                                    // An article link is fetched by its last segment and then
                                    // opened by the fetched article's id, or "" when that id is
                                    // null.
                                    val blogHandle = data.pathSegments.getOrNull(data.pathSegments.size - 2)
                                    val blogId = data.pathSegments.last()

                                    Timber.i("Deep linking to blog: $blogHandle, $blogId")
                                    val service = blogService.get()
                                    service.fetchPost(blogId)
                                        .applySchedulers()
                                        .subscribe(
                                            { article -> router.openDeepLink(ScreenLabel.Blog, article.id.orEmpty()) },
                                            { error ->
                                                Timber.e(error, "Could not load blog $blogHandle")
                                                // A failed article fetch falls back to main rather
                                                // than opening an unresolved id.
                                                router.openMainAndRun {}
                                            },
                                        )
                                        .addTo(createDestroyDisposable)
                                }

                                else -> {
                                    Timber.i("Deep link not supported - just showing the webpage in a webview")
                                    router.openUrl(data.toString(), false, false, null)
                                    finish()
                                }
                            }
                        }
                    }
                }

                campaignName != null -> {
                    Timber.d("Notification deep link detected: $campaignName")
                    // Splits on "/" into id and optional type; "12345/product" gives id "12345"
                    // and type "product", while "basket" gives id "basket" and type null.
                    val (id, type) = campaignName.split("/").let { it[0] to it.getOrNull(1) }

                    when {
                        id == "basket" || campaignName == "deeplink://basket" -> {
                            router.openDeepLink(ScreenLabel.Basket, "")
                        }

                        else -> {
                            // A product id is first resolved to a handle, category and article ids
                            // are opened directly, and a missing or unknown type opens main.
                            when (type) {
                                "product" -> productService.get().observeProduct(id)
                                    .applySchedulers()
                                    .subscribe(
                                        { product -> router.openDeepLink(ScreenLabel.Product, product.extractHandle()) },
                                        { error ->
                                            Timber.e(error, "Could not load product $id")
                                            router.openMainAndRun {}
                                        },
                                    )
                                    .addTo(createDestroyDisposable)
                                "category" -> router.openDeepLink(ScreenLabel.Category, id)
                                "article" -> router.openDeepLink(ScreenLabel.Blog, id)
                                else -> router.openMainAndRun {}
                            }
                        }
                    }
                }

                else -> {
                    Timber.i("No deep link - navigating on to main")
                    // Without a link or a notification extra the app opens main.
                    router.openMainAndRun {}
                }
            }
        }
    }

    private suspend fun cacheImages() {
        // CacheImagesCoroutine receives the IO coroutine scope, and this function returns only
        // when the withContext block returns.
        withContext(Dispatchers.IO) { CacheImagesCoroutine(this@SplashActivity).run(this) }
    }

    /**
     * Starts three streams: shipping destinations, a background sign-in and the info config. Only
     * the config stream drives the next screen, through SplashConfigObserver.
     */
    fun runStartup() {
        val startup = startup
        // An intent can force a fresh config fetch by setting this extra, which skips the cached
        // branch below.
        val ignoreCache = intent.getBooleanExtra("IGNORE_CACHE_ARG", false)
        Timber.i("Doing start up")
        // The non-null assertion throws if generalPreferences is null. Shipping failures are only
        // logged, and this subscription lives in startup.buffer, not in the activity's disposable.
        startup.generalPreferences!!.api.getAvailableShippingDestinations()
            .applySchedulers()
            .subscribe(
                { appInfo -> startup.onAppInfoLoaded(appInfo) },
                { error -> Timber.e(error) },
            )
            .addTo(startup.buffer)

        val email = startup.shopifySharedPreferences.getUsername()
        val password = startup.shopifySharedPreferences.preferences.getString("password", null)
        // Sign-in runs only when both the stored username and the stored password are non-empty.
        if (!email.isNullOrEmpty() && !password.isNullOrEmpty()) {
            val authService = startup.userSession
            // firstOrError keeps the first token, and a stream that completes without one ends as
            // an error, which is only logged.
            Observable.create(CustomerLogInAction(authService, email, password))
                .firstOrError()
                .applySchedulers()
                .subscribe(
                    { token -> startup.onSignedIn(token) },
                    { error -> Timber.e(error) },
                )
                .addTo(startup.buffer)
        }

        Timber.i("Fetching store config")
        val configLoader = startup.infoConfigService
        // The cache path is taken only when a cached config exists and the intent didn't ask to
        // ignore it.
        val configSource = if (configLoader.cacheClearer.hasCachedConfig && !ignoreCache) {
            try {
                var cachedConfig: String? = null
                try {
                    // A failed read leaves cachedConfig null, which leads to a network-only fetch
                    // with no fallback.
                    cachedConfig = configLoader.cacheClearer.cachedConfig
                } catch (e: Exception) {
                    // An unreadable cache is treated like a missing one
                }
                Timber.i("Loaded info config from cache")
                if (cachedConfig != null) {
                    // The cache is parsed before any request. Text that is malformed or not a JSON
                    // object throws into the outer catch, which switches to a network-only fetch.
                    val cachedJson = JsonSettings.json.parseToJsonElement(cachedConfig).jsonObject
                    // The server copy is preferred, and the cached JSON is used only when the
                    // request errors.
                    configLoader.analytics.api.getInfo()
                        .doOnError { error -> Timber.e(error) }
                        .onErrorReturn { cachedJson }
                        .map { json -> JsonSettings.json.decodeFromJsonElement<InfoConfig>(json) }
                } else {
                    configLoader.analytics.api.getInfo().map { json -> JsonSettings.json.decodeFromJsonElement<InfoConfig>(json) }
                }
            } catch (e: Throwable) {
                Timber.i("Exception occurred while loading info config from cache - fetching from server")
                Timber.e(e)
                configLoader.analytics.api.getInfo().map { json -> JsonSettings.json.decodeFromJsonElement<InfoConfig>(json) }
            }
        } else {
            Timber.i("Info config isn't cached - fetching from server")
            // The first start alone runs the start-up call, whose first-startup events schedule the "newUser" pushes.
            startup.infoConfigService.createStartupSingle()
                .applySchedulers()
                .subscribe(
                    { },
                    { error -> Timber.e(error) },
                )
                .addTo(startup.buffer)
            // The uncached fetch is retried through retryWithDelay. Each raw JSON response is
            // saved with mode 1 before decoding, and the decoded config is saved again with mode 0
            // below.
            configLoader.analytics.api.getInfo()
                .retryWithDelay(100, 1000)
                .doOnNext { json -> ConfigSaveConsumer(configLoader, 1).accept(json) }
                .map { json -> JsonSettings.json.decodeFromJsonElement<InfoConfig>(json) }
        }

        configSource
            .doOnNext { config -> ConfigSaveConsumer(configLoader, 0).accept(config) }
            .applySchedulers()
            .subscribe(
                { config -> SplashConfigObserver(this, 0).accept(config) },
                { error -> Timber.e(error) },
            )
            .addTo(createDestroyDisposable)
    }

    /**
     * Starts the image load in the caller's scope; a null URL gives a coroutine that does nothing.
     */
    fun launchAsync(scope: CoroutineScope, imageUrl: String?) =
        scope.launch { imageUrl?.let { SplashImageLoadCoroutine(this@SplashActivity, it).invokeSuspend() } }

    /**
     * The splash reports an empty screen name.
     */
    override fun getScreenName(): String = ""
}
