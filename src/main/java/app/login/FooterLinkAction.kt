/*
 * Wraps a login footer link as a no-argument callback that opens the link's payload through the
 * fragment's router when invoked.
 */
package app.login

import app.crypto.ShopView
import com.dorravex.model.config.FooterLink
import kotlin.jvm.internal.Lambda

class FooterLinkAction(
    val fragment: LoginFragment,
    val footerLink: FooterLink
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Opens the footer link's payload with the link title
        ShopView.openBasket(
            router = fragment.getRouter(),
            urlString = footerLink.payload.orEmpty(),
            title = footerLink.title
        )
    }
}
