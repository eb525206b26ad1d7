/*
 * Holds an editable account-details form as LiveData state, seeded from a stored customer record,
 * and sends one-shot events to the screen. The setters copy the current state with one field
 * replaced and recompute hasChanged against the stored record. updateMissingFields checks the
 * required fields and, when they are filled and something changed, stores the phone, clears the
 * session and sends a register request whose outcome posts state and an event. validateEmail sends
 * a password reset request for the current email. Every method reads the state with !!, relying on
 * init having set it.
 */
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.account.state.AccountDetailsEvent
import app.account.state.AccountDetailsState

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
     * Stored customer read once at construction and never reassigned here, so every edit is
     * compared against this same record.
     */
    private var accountDetails: Customer? = vennSharedPreferences.paymentMethod

    init {
        // A missing customer yields empty strings, and the phone is shown in E.164 form from the
        // start.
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

    /**
     * With no stored customer this returns false, so any edit marks the form as changed.
     */
    private fun matchesSavedDetails(accountState: AccountDetailsState): Boolean {
        val accountDetails = this.accountDetails ?: return false
        return accountDetails.email == accountState.email &&
            accountDetails.firstName == accountState.firstName &&
            accountDetails.lastName == accountState.lastName &&
            accountDetails.phoneNumber == accountState.phoneNumber
    }

    /**
     * The comparison uses a candidate state holding the new value. For example, with a stored
     * first name of "Ana", typing "Anna" sets hasChanged to true, and typing "Ana" again sets it
     * back to false.
     */
    fun setFirstName(newValue: String) {
        mutableState.value =
            mutableState.value!!.copy(
                firstName = newValue,
                hasChanged = !matchesSavedDetails(state.value!!.copy(firstName = newValue)),
            )
    }

    fun setLastName(newValue: String) {
        mutableState.value =
            mutableState.value!!.copy(
                lastName = newValue,
                hasChanged = !matchesSavedDetails(state.value!!.copy(lastName = newValue)),
            )
    }

    fun setPhoneNumber(newValue: String) {
        mutableState.value =
            mutableState.value!!.copy(
                phoneNumber = newValue,
                hasChanged = !matchesSavedDetails(state.value!!.copy(phoneNumber = newValue)),
            )
    }

    /**
     * Requests a password reset for the email currently in the state, on the primaryFlow scheduler
     * of the provider.
     */
    fun validateEmail() {
        val currentState = mutableState.value!!
        val disposables = CompositeDisposable()
        val request =
            accountRepository
                .requestPasswordReset(currentState.email)
                .subscribeOn(Schedulers.from { scheduleProvider.primaryFlow.scheduleDirect(it) })
        // Callback stages wrapped around the request; the last one releases the subscription holder.
        // Loaded is the event the screen answers with the reset-password message.
        val withSuccess = request.doOnNext { mutableEvents.postValue(AccountDetailsEvent.Loaded) }
        // The empty error stage and the empty subscribe handlers leave a failed request with no
        // event, so Loaded is posted only for emitted items.
        val withError = withSuccess.doOnError { }
        disposables.add(
            withError.doOnComplete { disposables.dispose() }.subscribe({}, {}),
        )
    }

    /**
     * On tablets only the two names are checked. Otherwise the phone is also checked, but only
     * when the config requires it. Fields are added in a fixed order (phone, first name, last
     * name) because the list is compared by equality with formErrors. For example, a blank
     * required phone and a blank first name give [PHONE, FIRST_NAME].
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
            if (currentState.phoneNumber.isBlank() && vennConfig.info.isPhoneNumberRequired) {
                missingFields.add(AccountDetailsState.FormField.PHONE)
            }

            if (currentState.firstName.isBlank()) {
                missingFields.add(AccountDetailsState.FormField.FIRST_NAME)
            }

            if (currentState.lastName.isBlank()) {
                missingFields.add(AccountDetailsState.FormField.LAST_NAME)
            }
        }

        // isSubmitting is true exactly when nothing is missing and something has changed;
        // formErrors is replaced only when the list differs.
        mutableState.value =
            if (missingFields != currentState.formErrors) {
                currentState.copy(
                    isSubmitting = missingFields.isEmpty() && currentState.hasChanged,
                    formErrors = missingFields,
                )
            } else {
                currentState.copy(isSubmitting = missingFields.isEmpty() && currentState.hasChanged)
            }

        // The stored phone is set to the phone number as typed, and the session is cleared
        // before the request is built.
        if (missingFields.isEmpty() && currentState.hasChanged) {
            vennSharedPreferences.setPhone(currentState.phoneNumber)
            sessionController.clearSession()

            val disposables = CompositeDisposable()

            // Unlike the stored value, the phone sent with the request is converted to E.164 form.
            val request =
                customerService
                    .registerCustomer(
                        currentState.firstName,
                        currentState.lastName,
                        phoneFormatter.formatToE164(currentState.phoneNumber),
                        currentState.email,
                    )
            val withSuccess =
                request.doOnNext {
                    // Both outcomes reset hasChanged and isSubmitting. The request runs off the
                    // main thread, so the state is posted. Dismissed is the event the screen
                    // answers with the saved message, SaveRequested the one it answers with an
                    // error.
                    mutableState.postValue(currentState.copy(hasChanged = false, isSubmitting = false))
                    mutableEvents.postValue(AccountDetailsEvent.Dismissed)
                }
            val withError =
                withSuccess.doOnError {
                    // Both callbacks copy currentState captured when this method started, so any
                    // field edited while the request runs is replaced by the earlier value when
                    // the result arrives.
                    mutableState.postValue(currentState.copy(hasChanged = false, isSubmitting = false))
                    mutableEvents.postValue(AccountDetailsEvent.SaveRequested)
                }
            // subscribeOn moves the request onto the primaryFlow scheduler. The completion stage
            // disposes the local holder once the request finishes.
            disposables.add(
                withError.doOnComplete { disposables.dispose() }
                    .subscribeOn(Schedulers.from { scheduleProvider.primaryFlow.scheduleDirect(it) })
                    .subscribe({}, {}),
            )
        } else {
            // Reached both when a required field is blank and when nothing has changed, so either
            // case produces the same SaveRequested event.
            mutableEvents.postValue(AccountDetailsEvent.SaveRequested)
        }
    }
}
