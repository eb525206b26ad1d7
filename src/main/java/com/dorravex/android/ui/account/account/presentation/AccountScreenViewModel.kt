/*
 * Turns account-screen actions into one-shot AccountEvent values posted on a SingleLiveEvent for
 * the screen to observe. onMenuItemSelected maps each AccountSection to a navigation or link
 * event, adding a customerId query to url-type links. logout clears cached data in viewModelScope
 * and, once that job completes, posts navigation to Login or Home depending on accountRequired,
 * then runs the caller's callback. Footer links go through a separate accountScreenState event.
 */
package com.dorravex.android.ui.account.account.presentation

import app.network.ApiHost
import app.account.LoyaltyLinkProvider
import account.screen.AccountEvent
import account.screen.AccountScreenState
import account.screen.AccountSection
import account.screen.AccountSectionMapper
import account.screen.DeleteAccountSuspend
import account.screen.UnitSupplier
import account.presentation.LogoutClicked
import app.storeinfo.LinkConfig
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import app.di.AppNameProvider
import app.di.CachedDataClearer
import kotlinx.coroutines.launch
import app.preferences.SingleLiveEvent
import app.subscription.VennEndpointClient

class AccountScreenViewModel constructor(
    internal val accountSectionMapper: AccountSectionMapper,
    private val vennConfig: VennConfig,
    private val analyticsTracker: AppNameProvider,
    private val urlBuilder: LoyaltyLinkProvider,
    private val logoutRepository: CachedDataClearer,
    internal val vennSharedPreferences: AppSettings,
    internal val sessionStore: VennEndpointClient
) : ViewModel() {

    private val mutableState = SingleLiveEvent<AccountEvent>()
    /**
     * state is the same object as mutableState, not a read-only view of it.
     */
    val state = mutableState

    var screenState: AccountScreenState? = null

    /** The footer's links, for the screen to open. */
    val accountScreenState = SingleLiveEvent<LinkConfig>()

    fun onLinkClicked(link: LinkConfig) {
        accountScreenState.value = link
    }

    /**
     * Logout from this event needs no follow-up, so the callback is empty.
     */
    fun onEvent(event: LogoutClicked) = logout {}

    /** Deletes the signed-in customer, then logs out (the confirmed delete dialog's action). */
    fun onDeleteAccountTapped() {
        // Launched in viewModelScope, so the deletion is cancelled if the ViewModel is cleared.
        viewModelScope.launch { DeleteAccountSuspend(this@AccountScreenViewModel, UnitSupplier)(this) }
    }

    fun logout(callback: () -> Unit) {
        val job = viewModelScope.launch {
            logoutRepository.clearOnLogout()
        }
        // invokeOnCompletion also fires when clearOnLogout throws or the job is cancelled, so
        // navigation and the callback happen in every case.
        job.invokeOnCompletion {
            mutableState.value = if (vennConfig.info.accountRequired) {
                AccountEvent.Navigate(AccountEvent.Navigate.Destination.Login)
            } else {
                AccountEvent.Navigate(AccountEvent.Navigate.Destination.Home)
            }
            callback.invoke()
        }
    }

    fun onMenuItemSelected(menuItem: AccountSection) {
        // Each section maps to exactly one event. Contact takes the first entry of methodLinks,
        // and first() throws when the map is empty.
        when (menuItem) {
            is AccountSection.AccountDetails -> mutableState.value = AccountEvent.Navigate(AccountEvent.Navigate.Destination.AccountDetails)
            is AccountSection.BusinessDetails -> mutableState.value = AccountEvent.Navigate(AccountEvent.Navigate.Destination.BusinessDetails)
            is AccountSection.Addresses -> mutableState.value = AccountEvent.Navigate(AccountEvent.Navigate.Destination.Addresses)
            is AccountSection.Orders -> mutableState.value = AccountEvent.Navigate(AccountEvent.Navigate.Destination.Orders)
            is AccountSection.Loyalty -> {
                // The dashboard path is appended straight after the resolved host, with no
                // separator added here.
                val url = "${ApiHost.resolve("https://api.shopbuilder.example")}${urlBuilder.getDashboardUrl()}"
                // A missing loyaltyProgramName becomes an empty name rather than null.
                val name = vennConfig.themeConfig.loyaltyProgramName ?: ""
                mutableState.value = AccountEvent.Navigate(AccountEvent.Navigate.Destination.Loyalty(url, name))
            }
            is AccountSection.Wishlist -> mutableState.value = AccountEvent.Navigate(AccountEvent.Navigate.Destination.Wishlist)
            is AccountSection.Returns -> mutableState.value = AccountEvent.LinkClicked(vennConfig.info.profileReturnsLink)
            is AccountSection.CreditBalance -> mutableState.value = AccountEvent.Navigate(AccountEvent.Navigate.Destination.CreditBalance)
            is AccountSection.Bids -> mutableState.value = AccountEvent.Navigate(AccountEvent.Navigate.Destination.Bids)
            is AccountSection.Currency -> mutableState.value = AccountEvent.Navigate(AccountEvent.Navigate.Destination.Currency)
            is AccountSection.PushSettings -> mutableState.value = AccountEvent.Navigate(AccountEvent.Navigate.Destination.PushSettings)
            is AccountSection.ProductsFromOrders -> mutableState.value = AccountEvent.Navigate(AccountEvent.Navigate.Destination.ProductsFromOrders)
            is AccountSection.Link -> {
                var linkConfigToSend = menuItem.config
                if (linkConfigToSend.type == "url" || linkConfigToSend.type == "nativeWebPage") {
                    val linkUrl = StringBuilder().append(linkConfigToSend.payload).append("?customerId=")
                    linkUrl.append(vennSharedPreferences.paymentMethod?.id)
                    // copy leaves menuItem.config itself unchanged and replaces only the payload.
                    linkConfigToSend = linkConfigToSend.copy(payload = linkUrl.toString())
                }
                mutableState.value = AccountEvent.LinkClicked(linkConfigToSend)
            }
            is AccountSection.SellerAccount -> mutableState.value = AccountEvent.Navigate(AccountEvent.Navigate.Destination.SellerAccount)

            is AccountSection.ManageSubscriptions -> mutableState.value = AccountEvent.Navigate(AccountEvent.Navigate.Destination.ManageSubscriptions)
            is AccountSection.Language, is AccountSection.Location, is AccountSection.Settings, is AccountSection.LegacyCurrency -> mutableState.value = AccountEvent.Navigate(AccountEvent.Navigate.Destination.Placeholder)
            is AccountSection.Contact -> mutableState.value = AccountEvent.LinkClicked(menuItem.methodLinks.values.first())
        }
    }
}
