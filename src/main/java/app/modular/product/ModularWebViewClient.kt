package app.modular.product

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader

/**
 * Passes each WebView resource request's URL to the asset loader. A null result from the loader
 * leaves the request to the WebView's normal network loading.
 */
class ModularWebViewClient(private val interceptor: WebViewAssetLoader) : WebViewClient() {

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        return interceptor.shouldInterceptRequest(request.url)
    }
}
