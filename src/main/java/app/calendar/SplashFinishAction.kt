/*
 * Callable that opens the blog screen through the splash activity's router, passing the post id,
 * or an empty extra when the id is null.
 */
package app.calendar

import com.dorravex.android.ui.SplashActivity
import app.blog.BlogPost
import app.crypto.ScreenLabel

class SplashFinishAction(private val splash: SplashActivity, private val startupScreenDeeplink: BlogPost) : () -> Unit {
    override fun invoke() {
        splash.router.openDeepLink(
            screenLabel = ScreenLabel.Blog,
            extra = startupScreenDeeplink.id.orEmpty()
        )
    }
}
