/*
 * Returns true for every WebView console message, marking each as already handled.
 */
package app.modular.product

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class ConsoleSilencingWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean = true
}
