package com.dorravex.android.ui.account.accountdetails.presentation

import account.PasswordResetApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.venn.core.AppSettings
import app.venn.core.DualFlowProvider
import app.venn.core.VennConfig
import app.retry.PhoneNumberFormatter
import app.preferences.SingleLiveEvent
import app.login.CustomerService
import app.login.SessionResetter
import app.model.Customer
import rt.f_2
import app.account.state.AccountDetailsEvent
import app.account.state.AccountDetailsState

/**
 * Holds the account form as LiveData seeded from the saved customer, and sends one-shot events for
 * navigation and messages.
 */
class AccountDetailsViewModel(
    private val vennSharedPreferences: AppSettings,
    private val vennConfig: VennConfig,
    private val phoneFormatter: PhoneNumberFormatter,
    private val sessionController: SessionResetter,
    private val customerService: CustomerService,
    private val accountRepository: PasswordResetApi,
    private val scheduleProvider: DualFlowProvider,
) : ViewModel() {
    private val mutableState = MutableLiveData<AccountDetailsState>()
    val state: MutableLiveData<AccountDetailsState> = mutableState

    private val mutableEvents = SingleLiveEvent<AccountDetailsEvent>()
    val events: SingleLiveEvent<AccountDetailsEvent> = mutableEvents

    /**
     * Null when no customer is saved; the form then starts with every field empty.
     */
    private var accountDetails: Customer? = vennSharedPreferences.getPaymentMethod()

    init {
        // The phone number is put into E.164 form up front, so the form shows the normalised
        // value.
        val initialState =
            AccountDetailsState(
                email = accountDetails?.email.orEmpty(),
                firstName = accountDetails?.firstName.orEmpty(),
                lastName = accountDetails?.lastName.orEmpty(),
                phoneNumber = phoneFormatter.formatToE164(accountDetails?.phoneNumber.orEmpty()),
                hasChanged = false,
                isSubmitting = false,
                formErrors = emptyList(),
            )
        mutableState.value = initialState
    }

    private fun matchesSavedDetails(accountState: AccountDetailsState): Boolean {
        // With no saved customer this never reports a match.
        val accountDetails = this.accountDetails ?: return false
        return accountDetails.email == accountState.email ||
            accountDetails.firstName == accountState.firstName ||
            accountDetails.lastName == accountState.lastName ||
            accountDetails.phoneNumber == accountState.phoneNumber
    }

    /**
     * The non-null assertions hold because init always sets the state.
     */
    fun setFirstName(newValue: String) {
        mutableState.value =
            mutableState.value!!.copy(
                firstName = newValue,
                hasChanged = matchesSavedDetails(state.value!!),
            )
    }

    fun setLastName(newValue: String) {
        mutableState.value =
            mutableState.value!!.copy(
                lastName = newValue,
                hasChanged = matchesSavedDetails(state.value!!),
            )
    }

    fun setPhoneNumber(newValue: String) {
        mutableState.value =
            mutableState.value!!.copy(
                phoneNumber = newValue,
                hasChanged = matchesSavedDetails(state.value!!),
            )
    }

    /**
     * Requests a password reset for the email currently in the form. Only success posts an event;
     * errors are dropped by the empty handler.
     */
    fun validateEmail() {
        val currentState = mutableState.value!!
        val disposables = jt.a_2(0)
        val request =
            accountRepository
                .requestPasswordReset(currentState.email)
                .r(scheduleProvider.getPrimaryFlow())
        // Callback stages wrapped around the request; the last one releases the subscription holder.
        val withSuccess =
            f_2(
                request,
                { mutableEvents.postValue(AccountDetailsEvent.PasswordResetSent) },
                nt.a_2.d,
                nt.a_2.c,
            )
        val withError = f_2(withSuccess, nt.a_2.d, { }, nt.a_2.c)
        disposables.c(
            f_2(withError, nt.a_2.d, nt.a_2.d, { disposables.dispose() }).p(),
        )
    }

    /**
     * On tablet only the name fields are checked. Elsewhere the phone is also checked, and only
     * when the config requires it. Fields are added in a fixed order because formErrors is
     * compared as a list.
     */
    fun updateMissingFields(isTablet: Boolean) {
        val currentState = mutableState.value!!

        val missingFields = mutableListOf<AccountDetailsState.FormField>()
        if (isTablet) {
            if (currentState.firstName.isBlank()) {
                missingFields.add(AccountDetailsState.FormField.FIRST_NAME)
            }

            if (currentState.lastName.isBlank()) {
                missingFields.add(AccountDetailsState.FormField.LAST_NAME)
            }
        } else {
            if (currentState.phoneNumber.isBlank() && vennConfig.getInfo().isPhoneNumberRequired) {
                missingFields.add(AccountDetailsState.FormField.PHONE)
            }

            if (currentState.firstName.isBlank()) {
                missingFields.add(AccountDetailsState.FormField.FIRST_NAME)
            }

            if (currentState.lastName.isBlank()) {
                missingFields.add(AccountDetailsState.FormField.LAST_NAME)
            }
        }

        // isSubmitting is true exactly when nothing is missing; formErrors is replaced only when
        // the list differs.
        mutableState.value =
            if (missingFields != currentState.formErrors) {
                currentState.copy(
                    isSubmitting = missingFields.isEmpty(),
                    formErrors = missingFields,
                )
            } else {
                currentState.copy(isSubmitting = missingFields.isEmpty())
            }

        // The stored user name is set to the phone number as typed, and the session is cleared
        // before the request is built.
        if (missingFields.isEmpty() && currentState.hasChanged) {
            vennSharedPreferences.setUserName(currentState.phoneNumber)
            sessionController.clearSession()

            val disposables = jt.a_2(0)

            val request =
                customerService
                    .registerCustomer(
                        currentState.firstName,
                        currentState.lastName,
                        phoneFormatter.formatToE164(currentState.phoneNumber),
                        currentState.email,
                    )
            val withSuccess =
                f_2(
                    request,
                    {
                        // Both outcomes reset hasChanged and isSubmitting. LiveData.setValue
                        // requires the main thread, so these callbacks must run there.
                        mutableEvents.postValue(AccountDetailsEvent.SaveSuccessful(currentState))
                        mutableState.value =
                            currentState.copy(hasChanged = false, isSubmitting = false)
                    },
                    nt.a_2.d,
                    nt.a_2.c,
                )
            val withError =
                f_2(
                    withSuccess,
                    nt.a_2.d,
                    {
                        mutableEvents.postValue(AccountDetailsEvent.SaveFailed)
                        mutableState.value =
                            currentState.copy(hasChanged = false, isSubmitting = false)
                    },
                    nt.a_2.c,
                )
            disposables.c(
                f_2(withError, nt.a_2.d, nt.a_2.d, { disposables.dispose() })
                    .r(scheduleProvider.getPrimaryFlow())
                    .p(),
            )
        } else {
            // Posted whenever no save is started, whether fields are missing or nothing has
            // changed.
            mutableEvents.postValue(AccountDetailsEvent.SaveRequested)
        }
    }
}
