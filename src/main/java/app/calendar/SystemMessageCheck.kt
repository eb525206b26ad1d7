/*
 * A no-argument callback that either opens a lockout built from the system message and
 * call-to-action or continues to the splash activity's deep-link check.
 */
package app.calendar

import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.config.SystemInfo

class SystemMessageCheck(
    private val systemInfo: SystemInfo?,
    private val splashActivity: SplashActivity,
) : () -> Unit {
    override fun invoke() {
        if (systemInfo != null) {
            // This build is older than the required minimum: show the system message instead of continuing
            if (9087 < systemInfo.minimumSystemVersionAndroid) {
                this.splashActivity.router.openLockout(
                    systemInfo.systemMessage,
                    systemInfo.cta,
                    systemInfo.ctaLinkAndroid,
                )
            }
            else
                this.splashActivity.checkForDeepLink()
        }
        else
            this.splashActivity.checkForDeepLink()
    }
}
