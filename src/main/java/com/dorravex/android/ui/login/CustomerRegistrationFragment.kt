/*
 * Collects a new customer's sign-up details in a form whose email and password fields are
 * prefilled from the arguments set by newInstance. Tapping Continue clears old errors, reads
 * trimmed field values and marks every field that fails a check, then stops if any check failed.
 * When all checks pass, the details are stored in customerRegistrationService and its
 * registerWithShopify call is subscribed to. Success routes onward; failure logs the error,
 * restores the button and shows a dialog. Dependencies are injected in onCreate, so they can be
 * used from onViewCreated onward.
 */
package com.dorravex.android.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.shopify.ShopifyCreateAccountService
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.account.LoginService
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.logic.isValidEmail
import com.dorravex.android.ui.common.logic.isValidPassword
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.getTrimmedValue
import com.dorravex.android.ui.common.widget.showOkDialog
import com.dorravex.android.ui.module.util.setupWithScrollView
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_customer_registration.*

import timber.log.Timber

class CustomerRegistrationFragment : BaseFragment() {

    @Inject lateinit var customerRegistrationService: CustomerRegistrationService
    @Inject lateinit var loginService: LoginService
    @Inject lateinit var shopifyCreateAccountService: ShopifyCreateAccountService
    @Inject lateinit var supportNotificationService: SupportNotificationService
    @Inject lateinit var vennSharedPreferences: VennSharedPreferences
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var router: Router
    @Inject lateinit var loginRouter: LoginRouter

    /**
     * Read lazily, once. Missing arguments or a non-String value fall back to an empty string, so
     * the field starts blank.
     */
    private val extraEmail by lazy { arguments?.get(EXTRA_EMAIL) as? String ?: "" }
    private val extraPassword by lazy { arguments?.get(EXTRA_PASSWORD) as? String ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("signup")
        super.onCreate(savedInstanceState)
        // If getActivityComponent returns null, injection is skipped and the first use of any
        // lateinit field above throws.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customer_registration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout.setupWithScrollView(scrollView)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        // Back navigation pops the fragment back stack rather than finishing the activity.
        toolbar.setNavigationOnClickListener { fragmentManager?.popBackStack() }
        emailAddressEditText.setText(extraEmail)
        passwordEditText.setText(extraPassword)
        continueButton.setOnClickListener { onContinueClicked() }
    }

    private fun onContinueClicked() {
        clearUserFieldErrors()
        val firstName = firstNameEditText.getTrimmedValue()
        val lastName = lastNameEditText.getTrimmedValue()
        val email = emailAddressEditText.getTrimmedValue()
        val password = passwordEditText.getTrimmedValue()
        val confirmPassword = confirmPasswordEditText.getTrimmedValue()
        val phoneNumber = phoneNumberView.getPhoneNumber()

        // Failures set this flag instead of returning early, so one tap shows every field's error
        // at once.
        var isValid = true
        listOf(
                firstNameInputLayout, lastNameInputLayout, emailAddressInputLayout, passwordInputLayout, confirmPasswordInputLayout
        ).forEach { requiredField ->
            if (requiredField.editText?.getTrimmedValue().isNullOrEmpty()) {
                // A later check on the same layout, such as the email or password check, replaces
                // this message.
                requiredField.error = getString(R.string.required_field)
                isValid = false
            }
        }

        if (!isValidEmail(email)) {
            emailAddressInputLayout.error = getString(R.string.the_email_address_that_you_have_entered_is_invalid)
            isValid = false
        } else {
            // The email is saved as soon as it is valid, even if other fields fail and the method
            // returns further down.
            vennSharedPreferences.email = email
        }
        // Runs on every Continue tap, whether or not the form is valid.
        supportNotificationService.registerLatestPreferences()

        if (!isValidPassword(password)) {
            passwordInputLayout.error = getString(R.string.password_is_invalid)
            isValid = false
        }
        // Compares trimmed values, so "abc " and "abc" count as matching.
        if (password != confirmPassword) {
            confirmPasswordInputLayout.error = getString(R.string.the_password_does_not_match)
            isValid = false
        }
        // Both views are always validated so each one shows its own errors
        val phoneNumberViewValid = phoneNumberView.validatePhoneNumberAndShowErrors()
        isValid = isValid && phoneNumberViewValid
        val addressViewValid = billingShippingAddressView.validateAddressAndShowErrors()
        isValid = isValid && addressViewValid
        if (!isValid) return

        // Reached only when every field and both views passed.
        val billingAddress = billingShippingAddressView.getBillingAddress()
        val shippingAddress = billingShippingAddressView.getShippingAddress()
        // The details are stored on the service before registerWithShopify is called without
        // arguments, so this call must come first.
        customerRegistrationService.addCustomerDetails(
                customerEmail = email,
                password = password,
                firstName = firstName,
                lastName = lastName,
                phoneNumber = phoneNumber,
                billingAddress = billingAddress,
                shippingAddress = shippingAddress
        )
        // The loading state is reset only in the error path, because success navigates away from
        // this screen.
        continueButton.setIsLoadingSafely(true)
        customerRegistrationService.registerWithShopify().subscriptionDefaults()
                .subscribe({
                    // The business registration flag in the config decides whether sign-up
                    // continues to business registration or goes straight to the main screen.
                    if (vennConfig.infoConfig.businessRegistrationEnabled) loginRouter.goToBusinessRegistration()
                    else router.goToMain()
                }, { exception ->
                    Timber.e(exception)
                    continueButton.setIsLoadingSafely(false)
                    showSignUpError()
                }).addTo(createDestroyDisposable)
    }

    /**
     * Resets only the five text input layouts, so an error from a previous tap does not stay once
     * its field is valid.
     */
    private fun clearUserFieldErrors() {
        firstNameInputLayout.error = null
        lastNameInputLayout.error = null
        emailAddressInputLayout.error = null
        passwordInputLayout.error = null
        confirmPasswordInputLayout.error = null
    }

    private fun showSignUpError() {
        showOkDialog(this, R.string.sign_up_error, R.string.check_signup_details)
    }

    companion object {
        /**
         * The email and password put in the arguments here are read back by extraEmail and
         * extraPassword to prefill the form.
         */
        fun newInstance(email: String, password: String) = CustomerRegistrationFragment().apply {
            arguments = bundleOf(EXTRA_EMAIL to email, EXTRA_PASSWORD to password)
        }

        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        private const val EXTRA_PASSWORD = "EXTRA_PASSWORD"
    }
}
