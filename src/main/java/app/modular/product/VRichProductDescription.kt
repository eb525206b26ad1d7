/*
 * Inflates a frame holding a WebView and, when the module opens, shows the current product's HTML
 * description there in a bundled font. Setup enables the WebView and routes its requests through
 * an asset loader that serves app assets and resources. onModuleOpened waits for the view model's
 * first Ready state, fetches that product from the repository, wraps its description in a styled
 * page and loads it on the loader's domain.
 */
package app.modular.product

import android.content.Context
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.webkit.WebViewAssetLoader
import app.crypto.ModuleVisibility
import app.crypto.ShopView
import app.crypto.TypefaceProvider
import app.preferences.ScreenType
import app.signup.FrameContainerBinding
import app.ui.util.lifecycleScope
import co.tapcart.app.id_QaPyGxehK5.R
import app.venn.core.BasketStore
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import io.noties.markwon.Markwon
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.awaitFirstOrNull
import presentation.product.state.ViewState
import products.ProductRepository

/**
 * Renders the product's rich description HTML inside a WebView with an embedded custom font.
 */
class VRichProductDescription(context: Context) : BaseCustomView(context, null, 0, 0, 20), ModuleVisibility {

    @Inject lateinit var router: ShopView
    @Inject lateinit var typefaces: TypefaceProvider
    @Inject lateinit var markwon: Markwon
    @Inject lateinit var productService: ProductRepository
    @Inject lateinit var buttonLinker: BasketStore

    // Prefer the hosting fragment's view model; fall back to the activity's when no fragment is found.
    private val viewModel: ModularProductViewViewModel by try {
        FragmentManager.findFragment<Fragment>(this).viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // A Hilt fragment context wraps the activity, so its baseContext is cast; any other
        // context type makes construction throw.
        when (context) {
            is ViewComponentManager.FragmentContextWrapper -> {
                (context.baseContext as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            }
            is AppCompatActivity -> {
                (context as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            }
            else -> throw IllegalStateException("Unknown context")
        }
    }

    private lateinit var binding: FrameContainerBinding

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        // The view is inflated without attaching and then added by hand, so the returned view is
        // the layout root, which must be a FrameLayout for the cast below.
        val view = LayoutInflater.from(context).inflate(R.layout.view_v_rich_product_description, this, false)
        addView(view)
        val layout = view as FrameLayout
        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.productDescriptionWebView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.productDescriptionWebView)
            )
        binding = FrameContainerBinding(layout, layout, webView, 3)
        webView.settings.javaScriptEnabled = true
        (binding.secondaryView as WebView).apply {
            webChromeClient = WebChromeClient()
            // Calling performClick keeps click handling for accessibility; returning false leaves
            // scrolling and touches to the WebView.
            setOnTouchListener { v, event ->
                v.performClick()
                false
            }
        }

        // Requests under /assets/ come from app assets and /res/ from resources; with the base URL
        // below, the page's relative url(regular.ttf) becomes /res/font/regular.ttf.
        val ab = WebViewAssetLoader.Builder()
        ab.addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
        ab.addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(context))
        val assetLoader = ab.build()

        (binding.secondaryView as WebView).webViewClient =
            object : WebViewClient() {
                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ) = assetLoader.shouldInterceptRequest(request.url)
            }
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        lifecycleScope.launchWhenCreated {
            // Only the first Ready state is used; if the flow ends without one, or its product has
            // no id, nothing is loaded.
            val pid = viewModel.state.filterIsInstance<ViewState.Ready>().firstOrNull()?.product?.id
                ?: return@launchWhenCreated
            // Only the first emitted product is used; if none arrives, the WebView stays
            // unchanged.
            productService.observeProduct(pid).awaitFirstOrNull()?.also {

                // The description is placed as-is into the body, so its markup renders with the
                // custom font.
                val htmlString = """
                    <html>
                    <head>
                    <style>
                    @font-face {
                    font-family: myCustomFont;
                    src: url(regular.ttf);
                    }
                    body {
                    font-family: myCustomFont;
                    }
                    </style>
                    </head>
                    <body>
                    ${it.htmlDescription}
                    </body>
                    </html>
                    """.trimIndent()

                (binding.secondaryView as WebView).loadDataWithBaseURL(
                    "https://appassets.androidplatform.net/res/font/",
                    htmlString,
                    "text/html; charset=utf-8",
                    "utf-8",
                    null
                )
            }
        }
    }
}
