/*
 * Shows one configurable, expandable text block on a product screen. onModuleOpened styles the
 * title, body, separator and expand indicators from the VExpandingTextView config. It then watches
 * the shared view model for Ready states, loads that product and fills the body from the
 * configured description or a product metafield, as plain text, Markwon markdown, or HTML in a
 * WebView built by loadWebDescription. Tapping the block dispatches a basket link or opens a URL,
 * or else toggles the body. The body is webViewContainer once webLoaded is set, and bodyTextView
 * before that.
 */
package app.modular.product

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewAssetLoader.AssetsPathHandler
import androidx.webkit.WebViewAssetLoader.ResourcesPathHandler
import app.crypto.ModuleVisibility
import app.crypto.ShopView
import app.crypto.TypefaceProvider
import app.preferences.ScreenType
import app.ui.util.lifecycleScope
import app.ui.util.setVisible
import app.venn.core.BasketStore
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.VExpandingTextView
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import co.tapcart.app.id_QaPyGxehK5.R
import co.tapcart.app.id_QaPyGxehK5.databinding.ViewVExpandingTextViewBinding
import dagger.hilt.android.internal.managers.ViewComponentManager
import io.noties.markwon.Markwon
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import presentation.product.state.ViewState
import products.ProductRepository
import kotlinx.coroutines.rx2.awaitFirstOrNull

class ExpandingTextView(context: Context) : BaseCustomView(context, null, 0, 0, 4), ModuleVisibility {
    @Inject
    lateinit var router: ShopView

    @Inject
    lateinit var typefaces: TypefaceProvider

    private val binding =
        ViewVExpandingTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var markwon: Markwon

    @Inject
    lateinit var buttonLinker: BasketStore

    @Inject
    lateinit var productService: ProductRepository

    /**
     * The try/catch only chooses which lazy delegate to use, and the view model itself is created
     * on first access. findFragment throws IllegalStateException when this view has no fragment,
     * so the view model then comes from the activity. Hilt's FragmentContextWrapper is unwrapped
     * to its base activity, and any other context fails with "Unknown context".
     */
    private val viewModel: ModularProductViewViewModel by try {
        findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        when (context) {
            is ViewComponentManager.FragmentContextWrapper ->
                ((context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity)
                    .viewModels<ModularProductViewViewModel>()

            is AppCompatActivity -> (context as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }

    /**
     * Set to true by loadWebDescription and never cleared in this class, so once any HTML has
     * loaded, the click toggle expands and collapses webViewContainer instead of bodyTextView.
     */
    private var webLoaded = false

    /**
     * Each call replaces any earlier WebView in webViewContainer with a new one.
     */
    private fun loadWebDescription(html: String, config: VExpandingTextView) {
        // Set before the WebView exists, so the toggle switches to webViewContainer as soon as
        // this method has been called once.
        this.webLoaded = true
        binding.webViewContainer.removeAllViews()
        val webView = WebView(context)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        binding.webViewContainer.addView(
            webView,
            layoutParams,
        )
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()
        // Returning false leaves each touch unconsumed, so the WebView still scrolls and handles
        // taps itself.
        webView.setOnTouchListener { _, _ -> false }

        // Maps the /assets/ and /res/ paths under the base URL used below onto the app's assets
        // and resources. ModularWebViewClient receives this loader.
        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", AssetsPathHandler(context))
            .addPathHandler("/res/", ResourcesPathHandler(context))
            .build()
        val client = ModularWebViewClient(assetLoader)
        webView.webViewClient = client

        // A fontType of "Lato" becomes "Lato.ttf", and without one the regular font file name
        // string resource is used. This is a relative URL, so against the base URL below it
        // resolves to .../res/font/Lato.ttf, served from the app's font resources.
        val fontFileName = config.fontType?.let { "$it.ttf" }
            ?: this@ExpandingTextView.context.getString(R.string.regular_font_file_name)
        // Each optional style line collapses to an empty string when its setting is null. A
        // fontSize of 16 gives "font-size: 16px;", and a background colour string is inserted as
        // written.
        val fullHtml =
            """
            <html>
            <head>
            <style>
            @font-face {
             font-family: myCustomFont;
             src: url($fontFileName);              

            }
            
            body {
              font-family: myCustomFont;
              ${config.fontSize?.let { "font-size: ${it}px;" } ?: ""}
              ${config.backgroundColor?.let { "background-color: ${it.color};" } ?: ""}
              ${config.bodyFontColor?.let { "color: ${it.color};" } ?: ""}

            }
            </style>
            </head>
            <body>
            $html
            </body>
            </html>
        """.trimIndent()

        // The base URL puts the page on the asset loader's domain inside the res/font/ folder,
        // which is what makes the relative font URL above resolvable.
        webView.loadDataWithBaseURL(
            "https://appassets.androidplatform.net/res/font/", fullHtml, "text/html; charset=utf-8", "utf-8", null
        )
    }


    override fun onVisible() {
        // Calls ModuleVisibility's default onVisible through the qualified super.
        super<ModuleVisibility>.onVisible()
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        with(binding) {
            // This cast throws ClassCastException if the module's attributes are of another type.
            val config = moduleConfig.newAttributes as VExpandingTextView
            config.title?.let {
                titleTextView.text = it
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // the same holds for every colour set in this method.
            config.backgroundColor?.color?.let {
                constraintLayout.setBackgroundColor(Color.parseColor(it))
            }
            config.titleCapitalised?.let {
                titleTextView.isAllCaps = it
            }
            config.titleFontType?.let {
                typefaces.typefaceByName(it)?.let { typeface ->
                    titleTextView.typeface = typeface
                }
            }
            config.titleFontSize?.let {
                // TextView.setTextSize(float) reads the value in sp, so a size of 14 means 14sp.
                titleTextView.textSize = it.toFloat()
            }
            // One title colour tints the title, both arrow drawables and the text label, so all
            // indicators match the title.
            config.titleFontColor?.color?.let {
                val color = Color.parseColor(it)
                titleTextView.setTextColor(color)
                collapseView.drawable.setTint(color)
                expandView.drawable.setTint(color)
                tvExpandIcon.setTextColor(color)
            }

            // A notExpandedLabel replaces the two arrow icons with a text label, which the toggle
            // later rotates. Without a label, both arrows are shown until the first toggle.
            config.notExpandedLabel?.let {
                tvExpandIcon.text = it.text
                tvExpandIcon.setVisible(true)
                collapseView.setVisible(false)
                expandView.setVisible(false)
            } ?: kotlin.run {
                tvExpandIcon.setVisible(false)
                collapseView.setVisible(true)
                expandView.setVisible(true)
            }


            config.bodyCapitalised?.let {
                bodyTextView.isAllCaps = it
            }
            config.bodyFontType?.let {
                typefaces.typefaceByName(it)?.let { typeface ->
                    bodyTextView.typeface = typeface
                }
            }
            config.bodyFontSize?.let {
                bodyTextView.textSize = it.toFloat()
            }
            config.bodyFontColor?.color?.let {
                bodyTextView.setTextColor(Color.parseColor(it))
            }
            config.separatorColor?.color?.let {
                separator.setBackgroundColor(Color.parseColor(it))
            }
            // For the "url" metafield type this starts out true, so the check after the flow skips
            // the expand and link listener even before any product arrives.
            var deeplinked = config.metafieldType == "url"
            // Each Ready state triggers a new product lookup. awaitFirstOrNull takes the
            // repository's first emission, and when the source completes empty it returns null and
            // nothing is updated.
            viewModel.state.filterIsInstance<ViewState.Ready>()
                .onEach { state ->
                    productService.observeProduct(state.product.id)
                        .awaitFirstOrNull()
                        ?.let { product ->
                            deeplinked = if (config.metafieldType == "url") {
                                // The click handler goes on root and opens the metafield value
                                // when it is non-null: a PDF file in the file viewer, other links
                                // in the web view.
                                product.metaFields?.let { mf ->
                                    mf.find { it.key == config.metafieldKey }
                                        ?.let { metaField ->
                                            root.setOnClickListener {
                                                metaField.value?.let { url ->
                                                    if (url.endsWith(".pdf")) router.showCategoryName(url)
                                                    else router.openUrl(url, doNotGoToChrome = true)
                                                }
                                            }
                                        }
                                }
                                // Set to true for every "url" module, even when no metafield
                                // matches and no click handler is installed.
                                true
                            } else false

                            if (deeplinked.not()) {
                                // A blank product description hides the block. The metafield
                                // branch below can show or hide it again.
                                constraintLayout.visibility = if (product.description.isBlank()) View.GONE else View.VISIBLE
                                // descriptionType picks the renderer. A description set in config
                                // wins over the product's own text, and without a descriptionType
                                // the body is left as it is.
                                config.descriptionType?.let { splType ->
                                    when (splType) {
                                        "markdown" -> markwon.setMarkdown(
                                            bodyTextView,
                                            config.description
                                                ?: product.markdownDescription
                                        )

                                        "webview" -> loadWebDescription(
                                            config.description ?: product.htmlDescription, config
                                        )

                                        else -> bodyTextView.text = config.description
                                            ?: product.description
                                    }
                                }

                                // A metafield whose key equals metafieldTitleKey replaces the
                                // configured title, provided its value is non-null.
                                product.metaFields?.let { mf ->
                                    mf.find { it.key == config.metafieldTitleKey }?.value?.let {
                                        titleTextView.text = it
                                    }
                                }

                                // This runs after the description branch, so a metafield value
                                // overwrites the body and decides visibility on its own. An empty
                                // or missing value hides the block.
                                config.metafieldType?.let { splType ->
                                    val value =
                                        product.metaFields?.find { it.key == config.metafieldKey }?.value
                                    this@with.constraintLayout.isVisible =
                                        !value.isNullOrEmpty()
                                    when (splType) {
                                        "markdown" -> value?.let {
                                            markwon.setMarkdown(
                                                bodyTextView,
                                                it
                                            )
                                        }

                                        "webview" -> value?.let {
                                            loadWebDescription(
                                                it,
                                                config
                                            )
                                        }

                                        else -> value?.let { bodyTextView.text = it }
                                    }
                                }
                            }
                        }
                }
                .launchIn(lifecycleScope)

            // This reads deeplinked as it stands when this line runs, right after the collection
            // is launched, not after a product has loaded.
            if (!deeplinked) {

                constraintLayout.setOnClickListener {
                    // Actions are tried in order: link goes to the basket dispatcher, then webUrl,
                    // then url, and only when all three are null does the tap toggle the body.
                    config.link?.let { link ->
                        BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, link)
                    } ?: kotlin.run {

                        config.webUrl?.let {
                            router.openUrl(it, doNotGoToChrome = true, titleOverride = config.title)
                        } ?: kotlin.run {

                            config.url?.let {
                                router.openUrl(it, doNotGoToChrome = true, titleOverride = config.title)
                            } ?: kotlin.run {


                                // Chooses the view to toggle, and isExpanding is true when that
                                // view is currently hidden.
                                val flippedView = if (webLoaded) webViewContainer else bodyTextView
                                val isExpanding = flippedView.visibility != VISIBLE
                                if (config.notExpandedLabel != null) {
                                    // labelTransformation of 90 rotates the label by 90 when
                                    // expanding and by -90 when collapsing. With no value it
                                    // rotates by -180 and 180. rotationBy is relative, so each
                                    // pair of taps returns the label to its starting angle.
                                    val rotation =
                                        if (isExpanding) config.labelTransformation
                                            ?: -180f else config.labelTransformation?.times(
                                            -1f
                                        )
                                            ?: 180f
                                    tvExpandIcon.animate().rotationBy(rotation)
                                        .setDuration(300)
                                        .setInterpolator(AccelerateDecelerateInterpolator())
                                        .start()
                                } else {
                                    // In icon mode, one arrow shows while the body is expanded and
                                    // the other while it is collapsed.
                                    collapseView.visibility = if (isExpanding) View.VISIBLE else View.GONE
                                    expandView.visibility =
                                        if (isExpanding) View.GONE else View.VISIBLE

                                }


                                // Must come before the visibility change, so that the transition
                                // records the start state and animates the layout change that
                                // follows.
                                TransitionManager.beginDelayedTransition(
                                    constraintLayout, null
                                )
                                flippedView.visibility =
                                    if (flippedView.visibility == VISIBLE) GONE else VISIBLE
                            }
                        }
                    }
                }
            }
        }

    }

}
