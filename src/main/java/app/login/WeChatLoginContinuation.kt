/*
 * Runs a WeChat sign-in that needs an email before it can log in. The email comes from the input
 * field or, when that is blank, from the fetched customer. A missing email shows a prompt and
 * stops. Otherwise login runs on the IO dispatcher and the user goes Home, optionally via the
 * notification permission screen.
 */
package app.login

import app.home.HomeFragment
import app.plugins.LoginPlugin
import app.signup.SignUpBinding
import co.tapcart.app.id_QaPyGxehK5.R
import kotlinx.coroutines.withContext
import app.logging.Logger2

private suspend fun LoginFragment.weChatLogin(
    binding: SignUpBinding,
    loginPlugin: LoginPlugin,
) {
    try {
        // Passes a single scope string to the plugin; a failed result throws into the catch block.
        val weChatCredentials = loginPlugin.login(listOf("snsapi_userinfo")).getOrThrow()

        val maybeEmail = withContext(dispatcherProvider.io) {
            // Null text makes this comparison false, so the else branch returns null and the email
            // prompt follows.
            if (binding.emailAddressEditText.text?.toString()?.isBlank() == true) {
                // Fall back to the customer's email when the input field is blank
                loginViewModel.fetchCustomer(weChatCredentials.customerId.orEmpty())
                    .email
            } else {
                binding.emailAddressEditText.text?.toString()
            }
        }

        // The early return still runs the finally block.
        if (maybeEmail == null) {
            showEmailRequired(R.string.email_required_title, R.string.email_required_message)
            return
        }

        withContext(dispatcherProvider.io) {
            loginViewModel.loginService.logIn(weChatCredentials, maybeEmail).awaitCallback()
        }
        // Both step types share the same redirect logic.
        when(loginScreenTypeId.screenType()) {
            ScreenType.SECOND_STEP -> {
                // The permission screen opens before Home is swapped in.
                if (vennConfig.loginSettings.loginRedirect == "notifications") {
                    mainScreensRouter.openNotificationPermission()
                }

                mainScreensRouter.replaceFragment(HomeFragment.newInstance(false), "Home")
            }
            ScreenType.FIRST_STEP -> {
                if (vennConfig.loginSettings.loginRedirect == "notifications") {
                    mainScreensRouter.openNotificationPermission()
                }

                mainScreensRouter.replaceFragment(HomeFragment.newInstance(false), "Home")
            }
            else -> Unit
        }
    } catch (e: Exception) {
        Logger2.error("Error in WeChat login")
        showLoginError()
    } finally {
        // Clears the WeChat button's loading state on every exit, including the missing-email
        // return.
        binding.weChatButton.setIsLoadingSafely(false)
    }
}
