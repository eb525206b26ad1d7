/*
 * Shows a single blog post in a WebView and routes the links tapped inside it. onCreateView builds
 * the binding from the inflated layout. onViewCreated then wires the toolbar, the loading
 * indicator and a WebViewClient, gets the post from BlogService's cache or the API, and hands it
 * to startPost. startPost runs the configured render rules and loads the post's HTML, and the page
 * callbacks run configureWebView again after a finished load. Store product and collection links
 * are resolved and opened through the navigator, other domains go to the external browser, and the
 * shared pageIsLoading flag plus setLoading drive the title and the loading overlay.
 */
package blog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import domain.categories.CategoriesService
import co.tapcart.app.id_QaPyGxehK5.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import app.di.AppNameProvider
import app.di.StoreKeyProvider
import core.AppConfig
import app.signup.LoadingScreenBinding
import app.ui.util.setVisible
import io.reactivex.Single
import javax.inject.Inject
import logging.Logger
import app.blog.BlogPost
import navigation.WebBackHandler
import products.ProductRepository
import app.calendar.AppNavigator
import app.rx.applySchedulers
import app.crypto.AppBarScrollListener
import app.account.logAndHandleError
import androidx.viewbinding.ViewBindings

class BlogPostFragment : BaseFragment(), WebBackHandler {

    /**
     * Assigned only in onCreateView; every view access below goes through it, so touching it
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoadingScreenBinding

    @Inject lateinit var appSettings: StoreKeyProvider
    @Inject lateinit var productService: ProductRepository
    @Inject lateinit var router: AppNavigator
    @Inject lateinit var appConstants: AppNameProvider
    @Inject lateinit var blogService: BlogService
    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var categoriesService: CategoriesService

    /**
     * Read on first use, in onViewCreated; a missing or non-String argument throws
     * IllegalArgumentException whose message is the argument key.
     */
    private val postId: String by lazy {
        arguments?.get(ARG_BLOG_POST_ID) as? String
            ?: throw IllegalArgumentException(ARG_BLOG_POST_ID)
    }

    /**
     * True from onPageStarted until the next onPageFinished, so when several finish callbacks
     * arrive for one load only the first updates the title and schedules configureWebView. It
     * starts true so the first finish acts even without a start callback.
     */
    private var pageIsLoading: Boolean = true

    companion object {
        private const val ARG_BLOG_POST_ID = "BLOG_POST_ID"

        /**
         * The only way the post id reaches the fragment; postId reads it back from these
         * arguments.
         */
        fun newInstance(blogPostId: String): BlogPostFragment {
            return BlogPostFragment().apply {
                arguments = bundleOf(ARG_BLOG_POST_ID to blogPostId)
            }
        }
    }

    override fun getScreenName(): String = "blog_post"

    /**
     * Both back methods delegate to the WebView's own history, so they need the binding from
     * onCreateView to exist.
     */
    override fun goBack() {
        (binding.webContainer as WebView).goBack()
    }

    override fun canGoBack(): Boolean {
        return (binding.webContainer as WebView).canGoBack()
    }

    /**
     * Lists the root of the app's assets on each call; with no context or no such file it returns
     * false, which selects the plain progress bar.
     */
    private fun hasLoadingAsset(): Boolean {
        return context?.assets?.list("")?.contains("blog_fragment_loading.json") == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.fragment_blog_post, container, false)

        // Each required view is looked up in turn; the first one missing is reported
        var missingId = R.id.appBarLayout
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout)
        if (appBarLayout != null) {
            missingId = R.id.loadingHider
            val loadingHider = ViewBindings.findChildViewById<FrameLayout>(view, R.id.loadingHider)
            if (loadingHider != null) {
                missingId = R.id.lottieView
                val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieView)
                if (lottieView != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                    if (progressBar != null) {
                        missingId = R.id.titleTextView
                        val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
                        if (titleTextView != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                            if (toolbar != null) {
                                missingId = R.id.webView
                                val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
                                if (webView != null) {
                                    // The inflated root must be a ConstraintLayout, otherwise this
                                    // cast throws ClassCastException.
                                    val root = view as ConstraintLayout
                                    binding = LoadingScreenBinding(
                                        root,
                                        appBarLayout,
                                        loadingHider,
                                        lottieView,
                                        progressBar,
                                        titleTextView,
                                        toolbar,
                                        webView,
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last ID tried, so the name reported is the first required view the
        // layout lacks.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs after onCreateView, so binding is already set when the screen is wired up and the post
     * load starts.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar's back arrow pops this fragment off the parent back stack, and WebView
        // scrolling is forwarded to AppBarScrollListener together with the app bar.
        super.onViewCreated(view, savedInstanceState)

        (binding.recyclerList as Toolbar).setNavigationIcon(R.drawable.ic_chevron_left)
        (binding.recyclerList as Toolbar).setNavigationOnClickListener { parentFragmentManager.popBackStack() }

        (binding.webContainer as WebView).setOnScrollChangeListener(AppBarScrollListener(binding.appBar as AppBarLayout))

        (binding.animationView as LottieAnimationView).visibility = if (hasLoadingAsset()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Exactly one indicator is shown: the Lottie animation when blog_fragment_loading.json
        // exists in assets, otherwise the progress bar; when the asset exists it is also loaded
        // into the animation view.
        binding.progressBar.visibility = if (hasLoadingAsset()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (hasLoadingAsset()) {
            (binding.animationView as LottieAnimationView).setAnimation("blog_fragment_loading.json")
        }

        (binding.titleText).setText(R.string.loading)
        (binding.webContainer as WebView).settings.javaScriptEnabled = true
        (binding.titleText).isVisible = appConfig.info.showBlogTitle

        (binding.webContainer as WebView).webViewClient = object : WebViewClient() {

            // Returns early when the fragment is detached, leaving pageIsLoading unchanged.
            // Otherwise the first finish after a start shows the page title and reruns
            // configureWebView one second later, which hides the overlay 300 ms after that, about
            // 1.3 s after the page finished.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (context == null) {
                    return
                }

                Logger.log("onPageFinished pageIsLoading: $pageIsLoading url:$url")

                if (pageIsLoading) {
                    (binding.titleText).text = view?.title
                    (binding.webContainer as WebView).postDelayed({ configureWebView() }, 1000L)
                }

                pageIsLoading = false
            }

            // Every new page, including the post body loaded by startPost, resets the title to the
            // loading text and shows the overlay.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Logger.log("onPageStarted $url")
                super.onPageStarted(view, url, favicon)
                (binding.titleText).setText(R.string.loading)
                setLoading(true)
                pageIsLoading = true
            }

            // Shows the loading state before deciding. Returning true keeps the WebView from
            // loading the URL itself, and false lets it navigate normally. A request with no URL
            // gets the default answer and leaves the overlay shown.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {

                (binding.titleText).setText(R.string.loading)
                setLoading(true)

                val url = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(view, request)
                Logger.log("shouldOverrideUrlLoading $url")

                // A URL counts as the store's own when it contains the configured store URL, the
                // store_url string resource or the API URL; each check is a substring match
                // anywhere in the URL, query included.
                val containsCustomDomain = url.contains(appConfig.info.storeUrl) ||
                    url.contains(getString(R.string.store_url))
                val containsDeprecatedDomain = url.contains(appConstants.apiUrl)
                val shouldHandleUrl = containsCustomDomain || containsDeprecatedDomain

                when {
                    // Branch order matters: a store URL holding both /products/ and /collections/
                    // is handled as a product. Because the URL contains the marker, split yields
                    // at least two parts, so the handle is never null here.
                    shouldHandleUrl && "/products/" in url -> {
                        // The handle is everything after the first "/products/", up to any query.
                        // For example, ".../products/red-shirt?v=1" gives "red-shirt", and a
                        // URL ending in "/products/" gives "".
                        val handle = url.split("/products/").getOrNull(1)?.substringBefore("?")

                        handle?.let {
                            setLoading(true)
                            // The first product emitted for the handle opens by id through
                            // showOption, and a failed lookup opens the product by handle instead.
                            // Either way the overlay is cleared, and the subscription is disposed
                            // with the fragment through createDestroyDisposable.
                            createDestroyDisposable.add(
                                productService.observeProductByHandle(handle).firstOrError().applySchedulers()
                                    .subscribe(
                                        { product ->
                                            setLoading(false)
                                            router.showOption(product.id)
                                        },
                                    ) {
                                        setLoading(false)
                                        router.openProductByHandle(handle, false)
                                    },
                            )
                        }
                        // Returned at once, before the lookup finishes, so the WebView never loads
                        // the product page itself.
                        return true
                    }
                    shouldHandleUrl && "/collections/" in url -> {
                        // Same split rule as products: everything after the first "/collections/",
                        // up to any query.
                        val handle = url.split("/collections/").getOrNull(1)?.substringBefore("?")
                        handle?.let {
                            setLoading(true)
                            // The first category list result opens by its id through openLink; on
                            // failure the raw handle is passed to openLink.
                            createDestroyDisposable.add(
                                categoriesService.fetchCategoryList(handle).firstOrError().applySchedulers().subscribe(
                                    { category ->
                                        setLoading(false)
                                        router.openLink(category.id)
                                    },
                                ) {
                                    setLoading(false)
                                    router.openLink(handle)
                                },
                            )
                        }
                        return true
                    }
                    // Links to other domains leave the app through the external browser. The title
                    // is restored from the current page and the overlay hidden, since that page
                    // stays on screen.
                    !shouldHandleUrl -> {
                        router.openUrlInBrowser(url)
                        (binding.titleText).text = view?.title
                        setLoading(false)
                        return true
                    }
                    else -> {
                        // Store pages are reloaded over HTTPS
                        val urlToLoad = url.replace("http://", "https://")
                        if (url != urlToLoad) {
                            (binding.webContainer as WebView).loadUrl(urlToLoad)
                            return true
                        }
                    }
                }

                return false
            }
        }
        // The post comes from BlogService.postsById when cached. Otherwise it is fetched and
        // stored there under the id the API returns, or under the requested id when that is null.
        val post = blogService.postsById[postId]
        val postSingle = if (post != null) {
            Single.just(post)
        } else {
            blogService.apiServices.api.getArticle(postId).singleOrError()
                .doOnSuccess { blogService.postsById[it.id ?: postId] = it }
        }

        // A failed fetch is logged and shown as the generic error over the screen.
        createDestroyDisposable.add(
            postSingle
                .applySchedulers()
                .subscribe(
                    ::startPost,
                ) { logAndHandleError(it) },
        )
    }

    /**
     * Runs configureWebView before loading so JavaScript is already enabled, then loads the post
     * body as UTF-8 HTML with no base or history URL. That load triggers the page callbacks, which
     * run configureWebView again on the rendered page.
     */
    private fun startPost(post: BlogPost) {

        configureWebView()

        (binding.webContainer as WebView).loadDataWithBaseURL(
            null,
            post.body,
            "text/html; charset=utf-8",
            "UTF-8",
            null,
        )
    }

    /**
     * Called from startPost and, one second after a finished load, from onPageFinished. It lets
     * scripts open windows, runs the configured blogRenderRules script while ignoring its result,
     * and hides the overlay 300 ms later.
     */
    private fun configureWebView() {

        (binding.webContainer as WebView).settings.javaScriptEnabled = true
        (binding.webContainer as WebView).settings.javaScriptCanOpenWindowsAutomatically = true
        (binding.webContainer as WebView).evaluateJavascript(appConfig.info.blogRenderRules) {}
        (binding.webContainer as WebView).postDelayed({ setLoading(false) }, 300L)
    }

    /**
     * Every overlay change in this file passes through here, setting frameContainer's visibility
     * from the flag.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.frameContainer.setVisible(isLoading)
    }
}
