/*
 * Decides where to go once login finishes, ignoring the error argument. It first clears the OkHttp
 * cache. A dialog login just shows the toolbar fragment. A full-screen login opens a deep link
 * from the activity intent when both its type and its extra are present. Otherwise it runs the
 * configured redirect steps and replaces the screen with Home.
 */
package app.login

import android.content.Intent
import app.home.HomeFragment
import app.crypto.ScreenLabel
import com.dorravex.android.ui.startscreen.ui.OnboardingActivity

internal class LoginRedirectHandler(
    private val fragment: LoginFragment
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // Drop cached HTTP responses before navigating on
        fragment.okhttpCache.cache?.evictAll()
        when (fragment.loginScreenTypeId) {

            LoginViewState.LoginScreenTypeId.FULL_SCREEN -> {
                val deepLinkType =
                    fragment.activity?.intent?.extras?.getSerializable("DEEP_LINK_TYPE")
                            // A missing or wrongly typed extra becomes null through the safe cast,
                            // which sends control to the default branch.
                            as? ScreenLabel
                val deepLinkExtra =
                    fragment.activity?.intent?.extras?.getString("DEEP_LINK_EXTRA")

                when {
                    deepLinkExtra != null && deepLinkType != null -> {
                        fragment.router.openDeepLink(
                            screenLabel = deepLinkType,
                            extra = deepLinkExtra
                        )
                    }

                    else -> {


                        // loginRedirect is a comma-separated list matched by exact entries, so
                        // "notifications,onboarding" triggers both steps; a space after a comma
                        // stops the match, and a null value gives an empty list.
                        val redirectText =
                            fragment.vennConfig.info.loginRedirect?.split(
                                ","
                            ) ?: listOf()
                        redirectText.contains("notifications").let { showNotifications ->
                            if (showNotifications) {
                                fragment.mainScreensRouter.openNotificationPermission()
                            }
                        }
                        redirectText.contains("onboarding").let { showOnboarding ->
                            if (showOnboarding) {
                                val context = fragment.requireContext()
                                // Onboarding is opened only once
                                if (!fragment.onboardingViewModel.isOnboardingShown()) {
                                    val intent = Intent(context, OnboardingActivity::class.java)
                                    // SINGLE_TOP reuses an onboarding activity already at the top
                                    // instead of stacking a second one.
                                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    context.startActivity(intent)
                                    fragment.onboardingViewModel.setOnboardingShown()
                                }
                            }
                        }

                        // Home replaces the login screen even after the notification or onboarding
                        // steps, which only start other screens.
                        fragment.mainScreensRouter.replaceFragment(
                            HomeFragment.newInstance(
                                false
                            ), "Home"
                        )
                    }
                }
            }

            LoginViewState.LoginScreenTypeId.DIALOG -> {
                fragment.mainScreensRouter.showToolbarFragment(fragment.toolbarType)
            }
        }
    }
}
