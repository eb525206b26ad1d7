package app.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorravex.android.ui.webview.WebViewActivity

/** The key under which the settings screen hands the chosen currency to a web page. */
const val CURRENCY_KEY = "currency"

/** Opens a settings link in the app's web view, with the chosen country, language and currency. */
object WebActivity {
    fun start(url: String, context: Context, args: Bundle) {
        context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("WEB_URL", url).putExtras(args))
    }
}
