package app.modular.product

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.web.RequestInterceptor

class ModularWebViewClient(private val interceptor: RequestInterceptor) : WebViewClient() {

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // Only the URL is forwarded; a null result lets WebView load the resource itself.
        return interceptor.intercept(request.url)
    }
}
