/*
 * Runs a Google sign-in for the login fragment and then routes by screen type. Both buttons show a
 * loading state until the attempt ends. Plugin credentials are passed to the login service on the
 * IO dispatcher. Any exception is logged and shown as a login error.
 */
package app.login

import app.home.HomeFragment
import app.plugins.LoginPlugin
import app.signup.SignUpBinding
import kotlinx.coroutines.withContext
import app.logging.Logger2

private suspend fun LoginFragment.googleLogin(
    binding: SignUpBinding,
    loginPlugin: LoginPlugin,
) {
    try {
        binding.logInButton.setIsLoadingSafely(true)
        binding.signUpButton.setIsLoadingSafely(true)

        // A failed plugin result throws here and goes straight to the catch block.
        val googleCredentials = loginPlugin.login(emptyList()).getOrThrow()
        withContext(dispatcherProvider.io) {
            loginViewModel.loginService.logIn(credentials = googleCredentials, email = null).awaitCallback()
        }

        // First-step screens replace the stack with Home, second-step screens show the toolbar
        // fragment, and any other type stays put.
        when(loginScreenTypeId.screenType()) {
            ScreenType.FIRST_STEP -> {
                mainScreensRouter.replaceFragment(HomeFragment.newInstance(false), "Home")
            }
            ScreenType.SECOND_STEP -> {
                mainScreensRouter.showToolbarFragment(toolbarType)
            }
            else -> {
            }
        }
    } catch (e: Exception) {
        Logger2.error("Error in Google login")
        showLoginError()
    } finally {
        // The finally block clears loading on success and failure alike.
        binding.logInButton.setIsLoadingSafely(false)
        binding.signUpButton.setIsLoadingSafely(false)
    }
}
