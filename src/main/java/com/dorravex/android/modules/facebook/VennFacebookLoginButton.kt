/*
 * Facebook login button that, while initialising, looks for an AnalyticsForwarder among the
 * analytics plugins and, when one exists and the forwarder app id is non-empty, inflates the SDK
 * LoginButton layout into itself and asks for email; otherwise it stays an empty BaseLoginButton.
 */
package com.dorravex.android.modules.facebook

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.facebook.AnalyticsForwarder
import app.facebook.BaseLoginButton
import app.plugins.AnalyticsPlugins
import co.tapcart.app.id_QaPyGxehK5.R
import com.facebook.login.widget.LoginButton

class VennFacebookLoginButton(context: Context, attrs: AttributeSet?) : BaseLoginButton(context, attrs, 0, 0) {
    internal lateinit var loginPlugins: AnalyticsPlugins

    init {
        // The button is only shown when a Facebook plugin with an app id is configured
        val forwarder = loginPlugins.plugins.firstOrNull {
            it is AnalyticsForwarder && AnalyticsForwarder.appId.isNotEmpty()
        }

        if (forwarder != null) {
            View.inflate(context, R.layout.venn_facebook_login_button, this)
            findViewById<LoginButton>(R.id.facebookLoginButton)
                .setPermissions("email")
        }
    }
}
