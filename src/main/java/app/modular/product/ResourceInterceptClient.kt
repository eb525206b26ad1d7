/*
 * Routes each request URL through the WebViewAssetLoader, which returns a response for paths it
 * serves and null otherwise, so the WebView loads those normally.
 */
package app.modular.product

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader

class ResourceInterceptClient(val interceptor: WebViewAssetLoader) : WebViewClient() {

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return interceptor.shouldInterceptRequest(request.url)
    }
}
