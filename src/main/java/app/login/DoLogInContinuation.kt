/*
 * After login, fetches the loyalty reward on the view model's stateStream dispatcher, then, only
 * if a redirect was passed, adds it as a customer note on that dispatcher.
 */
package app.login

import kotlinx.coroutines.withContext

class DoLogInContinuation(
    private val fragment: LoginFragment,
    private val redirect: String?
) {

    suspend operator fun invoke() {

        val loginViewModel = fragment.loginViewModel

        withContext(loginViewModel.dispatcherProvider.stateStream) {
            loginViewModel.fetchLoyaltyReward()
        }

        redirect?.let { redirectUrl ->
            val vm = fragment.loginViewModel
            withContext(vm.dispatcherProvider.stateStream) {
                vm.addNoteToCustomer(redirectUrl)
            }
        }
    }
}
