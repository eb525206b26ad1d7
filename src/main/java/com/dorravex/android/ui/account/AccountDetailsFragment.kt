/*
 * Shows and edits the stored customer's first name, last name, email and phone, and sends edits
 * through the customer service. onCreate sets the screen name and injects the dependencies before
 * any view exists. onViewCreated fills the fields from the customer kept in shared preferences, or
 * leaves the screen when none is stored, and wires the back, save and reset-password actions.
 * Saving checks every field locally before any remote call, and each subscription is added to
 * createDestroyDisposable.
 */
package com.dorravex.android.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.config.color
import com.dorravex.android.shopify.ShopifyForgotPasswordService
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.logic.isValidEmail
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.getTrimmedValue
import com.dorravex.android.ui.common.widget.showOkDialog
import com.dorravex.android.ui.login.CustomerService
import com.dorravex.android.ui.login.SupportNotificationService
import com.dorravex.android.ui.module.util.setupWithScrollView
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_account_details.*

import timber.log.Timber

class AccountDetailsFragment : BaseFragment() {

    @Inject
    lateinit var customerService: CustomerService

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var shopifyForgotPasswordService: ShopifyForgotPasswordService

    @Inject
    lateinit var supportNotificationService: SupportNotificationService

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("about_you")
        super.onCreate(savedInstanceState)
        // The @Inject fields stay unset until this call; the ?. skips injection when no component
        // is returned.
        getActivityComponent(this)?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_account_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val customer = vennSharedPreferences.customer
        // With no stored customer there is nothing to edit, so the error is logged, the fragment
        // pops itself and the return skips all view wiring.
        if (customer == null) {
            Timber.e(RuntimeException("Customer is null"))
            fragmentManager?.popBackStack()
            return
        }
        appBarLayout.setupWithScrollView(scrollView)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { fragmentManager?.popBackStack() }
        firstNameEditText.setText(customer.firstName)
        lastNameEditText.setText(customer.lastName)
        emailAddressEditText.setText(customer.email)
        //Setup values for phone number view
        val phone = customer.phoneNumber
        // The phone view is only set up when a number exists, so a null or empty number leaves it
        // in its default state.
        if (!phone.isNullOrEmpty())
            phoneNumberView.setupPhoneNumber(phone)
        //set background color for scroll view
        vennConfig.themeConfig.formBackgroundColor?.let {
            scrollView.setBackgroundColor(color(it.color))
        }
        saveButton.setOnClickListener { onSaveClicked() }
        resetPasswordButton.setOnClickListener {
            // The reset request uses the email of the customer read when the view was created, not
            // whatever is currently typed in the email field.
            shopifyForgotPasswordService.forgotPassword(customer.email)
                .subscriptionDefaults()
                .subscribe(
                    { showOkDialog(R.string.reset_password, R.string.reset_password_result) },
                    { Timber.e(it) }).addTo(createDestroyDisposable)
        }
    }

    private fun onSaveClicked() {
        clearUserFieldErrors()
        val firstName = firstNameEditText.getTrimmedValue()
        val lastName = lastNameEditText.getTrimmedValue()
        val emailAddress = emailAddressEditText.getTrimmedValue()
        val phoneNumber = phoneNumberView.phoneNumber
        // Check Required Fields
        var isValid = true
        // Each layout is checked through its own edit text; a blank trimmed value, or a missing
        // edit text (null counts as empty), marks that field as required.
        arrayOf(
            firstNameInputLayout,
            lastNameInputLayout,
            emailAddressInputLayout
        ).forEach {
            if (it.editText?.getTrimmedValue().isNullOrEmpty()) {
                it.error = getString(R.string.required_field)
                isValid = false
            }
        }
        // A valid email is written to preferences and the preferences are re-registered at once,
        // even when another field fails and the remote save never runs.
        if (!emailAddress.isValidEmail()) {
            emailAddressInputLayout.error =
                getString(R.string.the_email_address_that_you_have_entered_is_invalid)
            isValid = false
        } else {
            vennSharedPreferences.email = emailAddress
            supportNotificationService.registerLatestPreferences()
        }
        //phone number field
        if (phoneNumberView.validatePhoneNumberAndShowErrors()) {
            // As with the email, a valid phone number is stored locally before knowing whether the
            // whole form is valid.
            vennSharedPreferences.phone = phoneNumber
        } else
            isValid = false
        // Stop when there is no valid data
        if (!isValid) return
        // The button stays in its loading state until either the success or the error callback
        // resets it.
        saveButton.setIsLoadingSafely(true)
        customerService.saveBasicCustomerDetails(firstName, lastName, phoneNumber, emailAddress)
            .subscriptionDefaults()
            .subscribe({
                saveButton.setIsLoadingSafely(false)
                Toast.makeText(context, R.string.account_details_saved_success, Toast.LENGTH_SHORT).show()
            }, {
                Timber.e(it)
                saveButton.setIsLoadingSafely(false)
                showOkDialog(R.string.error, R.string.generic_error_occurred)
            }).addTo(createDestroyDisposable)

    }

    /**
     * Only the three text layouts are reset here; phone number errors are not cleared by this
     * method.
     */
    private fun clearUserFieldErrors() {
        firstNameInputLayout.error = null
        lastNameInputLayout.error = null
        emailAddressInputLayout.error = null
    }


    companion object {
        /**
         * Takes no arguments because the fragment reads the customer from shared preferences
         * instead.
         */
        fun newInstance() = AccountDetailsFragment()
    }


}
