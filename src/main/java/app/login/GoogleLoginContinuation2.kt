/*
 * Signs in with the Google login plugin, hands the account to the login service, then navigates
 * according to the fragment's screen type. Both buttons show loading for the whole attempt and are
 * reset in finally, whatever the outcome.
 */
package app.login

import app.home.HomeFragment
import app.plugins.LoginPlugin
import app.signup.SignUpBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext
import logging.Logger2

class GoogleLoginContinuation2(
    private val binding: SignUpBinding,
    private val googleAuth: LoginPlugin,
    private val fragment: LoginFragment
)  {

    suspend operator fun invoke() {
        try {
            binding.logInButton.setIsLoadingSafely(true)
            binding.signUpButton.setIsLoadingSafely(true)

            // An empty scope list is requested; getOrThrow turns a failed result into an exception
            // that the catch below handles.
            val googleAccount = googleAuth.login(emptyList()).getOrThrow()
            withContext(fragment.dispatcherProvider.stateStream) {
                // awaitFirst suspends until the Rx stream emits, so navigation happens only after
                // the backend login succeeds; the email argument is null here.
                fragment.loginViewModel.loginService.logIn(googleAccount, null).awaitFirst()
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
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine is not reported as a login
            // error.
            throw e
        } catch (_: Exception) {
            // Any other failure, in sign-in or in the backend call, ends here with the error message.
            Logger2.error("Error in Google login")
            fragment.showLoginError()
        } finally {
            binding.logInButton.setIsLoadingSafely(false)
            binding.signUpButton.setIsLoadingSafely(false)
        }
    }
}
