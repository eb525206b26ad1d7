/*
 * Holds the customer registration for the login session and announces each reset through an update
 * subject.
 */
package app.login

import account.AuthDependencies
import app.account.AccountViewModel
import app.rx.UpdateSubject
import app.subscription.CustomerRegistration
import app.subscription.VennEndpointClient
import app.venn.core.AppSettings
import app.venn.core.Resettable

class LoginSessionManager(
    endpointClient: VennEndpointClient,
    authDependencies: AuthDependencies,
    accountViewModel: AccountViewModel,
    val vennSharedPreferences: AppSettings
) : Resettable {

    /**
     * Starts as CustomerRegistration(0) and returns to that value on each reset.
     */
    var registration = CustomerRegistration(0)
    val registrationSubject = UpdateSubject<Unit>()

    /**
     * The value is replaced before the event fires, so subscribers read the fresh registration.
     */
    override fun reset() {
        registration = CustomerRegistration(0)
        registrationSubject.accept(Unit)
    }
}
