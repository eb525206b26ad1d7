/*
 * Sealed set of singleton events that an account details screen can receive.
 */
package app.account.state

sealed class AccountDetailsEvent {
    object Loaded : AccountDetailsEvent()
    object SaveRequested : AccountDetailsEvent()
    object Dismissed : AccountDetailsEvent()
}
