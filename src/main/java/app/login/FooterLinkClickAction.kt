/*
 * Invoked on a footer link click, it opens a basket screen through the fragment's router, passing
 * the link's title and its payload, or an empty string when the payload is null.
 */
package app.login

import app.crypto.ShopView
import com.dorravex.model.config.FooterLink

class FooterLinkClickAction(
    private val fragment: LoginFragment,
    private val link: FooterLink
) : Function0<Unit> {

    override fun invoke() {
        ShopView.ScreenDefaults.openBasketWithDefaults(
            12,
            fragment.router,
            link.payload.orEmpty(),
            link.title,
            false,
            false
        )
    }
}
