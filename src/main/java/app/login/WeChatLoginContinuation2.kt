package app.login

import app.home.HomeFragment
import app.plugins.LoginPlugin
import app.product.card.ViewUtils
import app.signup.SignUpBinding
import co.tapcart.app.id_QaPyGxehK5.R
import kotlinx.coroutines.withContext

class WeChatLoginContinuation2 (
    private val binding: SignUpBinding,
    private val fragment: LoginFragment,
    private val weChatAuth: LoginPlugin
)  {

    suspend operator fun invoke() {
        try {
            val scopes = ViewUtils.toScopes("snsapi_userinfo")
            // A failed login throws here, and the catch shows the login error.
            val userInfo = weChatAuth.login(scopes).getOrThrow()
            val email =
                withContext(fragment.dispatcherProvider.io()) {
                    // An entered email wins; otherwise it is looked up from the customer
                    if (binding.emailAddressEditText.text?.toString()?.isBlank() != true) {
                        binding.emailAddressEditText.text?.toString()
                    } else {
                        val loginViewModel = fragment.loginViewModel
                        withContext(loginViewModel.dispatcherProvider.io()) {
                            FetchCustomer(
                                loginViewModel,
                                userInfo.openId ?: ""
                            )()
                        }.email
                    }
                }
            if (email != null) {


                withContext(fragment.dispatcherProvider.io()) {
                    // The social login callback must finish before navigating.
                    fragment.loginViewModel.loginRepository.socialLogin(userInfo, email).awaitCallback()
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
                // This runs when no email was entered or found, and no social login is attempted.
                fragment.showMessage(
                    R.string.email_required_title,
                    R.string.email_required_message,
                )
            }
        } catch (_: Exception) {
            Logger.b("Error in WeChat login")
            fragment.showLoginError()
        } finally {
            // This runs on success and on failure, so the button never stays in its loading state.
            binding.weChatButton.setIsLoadingSafely(false)
        }
    }
}
