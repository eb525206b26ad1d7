/*
 * WebChromeClient that reports every console message as handled.
 */
package app.modular.product

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class ConsoleSilencingChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return true
    }
}
