/*
 * Signs in with the WeChat login plugin using the snsapi_userinfo scope, resolves an email, and
 * logs in with it. It then navigates by screen type, as the Google flow does. Without an email it
 * shows an email-required message instead of logging in. Failures other than cancellation are
 * logged and shown as a login error, and the WeChat button's loading state is cleared in finally.
 */
package app.login

import app.home.HomeFragment
import app.plugins.LoginPlugin
import app.signup.SignUpBinding
import co.tapcart.app.id_QaPyGxehK5.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext
import logging.Logger2

class WeChatLoginContinuation2 (
    private val binding: SignUpBinding,
    private val fragment: LoginFragment,
    private val weChatAuth: LoginPlugin
)  {

    suspend operator fun invoke() {
        try {
            val scopes = listOf("snsapi_userinfo")
            val userInfo = weChatAuth.login(scopes).getOrThrow()
            val email =
                withContext(fragment.dispatcherProvider.stateStream) {
                    // An entered email wins; otherwise it is looked up from the customer
                    if (binding.emailAddressEditText.text?.toString()?.isBlank() != true) {
                        binding.emailAddressEditText.text?.toString()
                    } else {
                        val loginViewModel = fragment.loginViewModel
                        withContext(loginViewModel.dispatcherProvider.stateStream) {
                            loginViewModel.fetchCustomer(userInfo.token)
                        }.email
                    }
                }
            // Only a non-null email reaches the login service; otherwise no login is attempted.
            if (email != null) {


                withContext(fragment.dispatcherProvider.stateStream) {
                    fragment.loginViewModel.loginService.logIn(userInfo, email).awaitFirst()
                }

                when (fragment.loginScreenTypeId) {
                    LoginViewState.LoginScreenTypeId.DIALOG ->
                        fragment.mainScreensRouter.showToolbarFragment(fragment.toolbarType)

                    LoginViewState.LoginScreenTypeId.FULL_SCREEN ->
                        fragment.mainScreensRouter.replaceFragment(
                            HomeFragment.newInstance(false),
                            "Home"
                        )
                }
            } else {
                fragment.showMessage(
                    R.string.email_required_title,
                    R.string.email_required_message,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            Logger2.error("Error in WeChat login")
            fragment.showLoginError()
        } finally {
            // Only the WeChat button is reset here, and this flow never sets it to loading itself.
            binding.weChatButton.setIsLoadingSafely(false)
        }
    }
}
