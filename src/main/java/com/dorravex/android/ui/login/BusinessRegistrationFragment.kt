/*
 * Collects a business's sign-up details on one screen and submits them through the injected
 * customer registration service. The branch location and business type fields cannot be typed
 * into. Tapping the location opens the login router's location picker, and the field is refreshed
 * whenever the service reports an updated registration. Tapping the type opens a dialog built from
 * the configured business types. On continue, the required fields and the phone number are
 * checked, the details are handed to the service, and registration runs, leading to the main
 * screen or to an error dialog.
 */
package com.dorravex.android.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.getTrimmedValue
import com.dorravex.android.ui.common.widget.showOkDialog
import com.dorravex.android.ui.module.util.setupWithScrollView
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_business_registration.*
import timber.log.Timber

class BusinessRegistrationFragment : BaseFragment() {
    @Inject
    lateinit var router: Router

    @Inject
    lateinit var loginRouter: LoginRouter

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var customerRegistrationService: CustomerRegistrationService

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        screenName = "business_signup"
        super.onCreate(savedInstanceState)

        // The lateinit fields exist only after this call; if no component is returned, any later
        // access to them throws.
        getActivityComponent(this)?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_business_registration, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout.setupWithScrollView(scrollView)

        toolbar.setNavigationIcon(R.drawable.ic_back)
        // Goes back by popping the back stack; when the fragment has no manager the tap does
        // nothing.
        toolbar.setNavigationOnClickListener {
            fragmentManager?.popBackStack()
        }

        continueButton.setOnClickListener {
            onContinueClicked()
        }

        // Location and business type are picked, not typed
        branchLocationEditText.keyListener = null
        branchLocationEditText.setOnClickListener {
            loginRouter.goToLocationPicker()
        }

        businessTypeEditText.keyListener = null
        businessTypeEditText.setOnClickListener {
            showBusinessTypePicker()
        }

        // Each update re-reads the stored request rather than using the emitted value, so the
        // field shows the last saved location; errors are only logged.
        customerRegistrationService.customerRegistrationWasUpdated
            .subscriptionDefaults()
            .subscribe(
                {
                    showLatestLocationPicked()
                },
                {
                    Timber.e(it)
                }
            )
            .addTo(createDestroyDisposable)
    }

    private fun showLatestLocationPicked() {
        // Leaves the field unchanged while the request has no business registration.
        val businessRegistration = customerRegistrationService.customerRegistrationRequest.businessRegistration ?: return

        // For example, latitude 25.2 and longitude 55.3 display as "25.2, 55.3"; this text only
        // feeds the required-field check.
        branchLocationEditText.setText("${businessRegistration.branchLocationLatitude}, ${businessRegistration.branchLocationLongitude}")
    }

    private fun showBusinessTypePicker() {
        Timber.i("Showing business type picker")
        AlertDialog.Builder(this.context!!).apply {
            setTitle(R.string.business_type)

            // A null type list gives an empty array, so the dialog shows just its title; the
            // tapped name is stored and turned into a key later.
            val businessTypeNames =
                vennConfig.infoConfig.businessTypes?.map { it.businessType }?.toTypedArray() ?: emptyArray()

            setItems(businessTypeNames) { _, index ->
                businessTypeEditText.setText(businessTypeNames.getOrNull(index))
            }
        }.create().show()
    }

    /**
     * Takes the first configured type whose name matches the field text exactly and returns its
     * key. It returns an empty string when nothing matches or the list is null.
     */
    private fun getBusinessTypeKeyPicked(): String {
        val businessType = businessTypeEditText.text.toString()
        return vennConfig.infoConfig.businessTypes
            ?.find { it.businessType == businessType }
            ?.key
            .orEmpty()
    }

    private fun onContinueClicked() {
        clearUserFieldErrors()

        val businessName = businessNameEditText.getTrimmedValue()
        val tradeLicense = tradeLicenseEditText.getTrimmedValue()
        val vatNumber = vatNumberEditText.getTrimmedValue()

        val phoneNumber = phoneNumberView.getPhoneNumber()

        val businessType = getBusinessTypeKeyPicked()

        // Every empty field is flagged in one pass, not just the first, so all errors show at
        // once.
        var allFieldsEntered = true
        listOf(
            businessTypeInputLayout,
            businessNameInputLayout,
            tradeLicenseInputLayout,
            vatNumberInputLayout,
            branchLocationInputLayout
        ).forEach {
            // This checks the visible text, so a business type name with no matching key still
            // passes as entered.
            if (it.editText?.getTrimmedValue().isNullOrEmpty()) {
                allFieldsEntered = false
                it.error = getString(R.string.required_field)
            }
        }

        // Runs even when a field is missing, so phone errors appear alongside the others.
        val isPhoneNumberValid = phoneNumberView.validatePhoneNumberAndShowErrors()

        if (!(allFieldsEntered && isPhoneNumberValid)) {
            return
        }

        // Add business details

        customerRegistrationService.addBusinessDetails(
            businessName = businessName,
            phoneNumber = phoneNumber,
            businessType = businessType,
            tradeLicence = tradeLicense,
            vatNumber = vatNumber
        )

        // Register account

        continueButton.setIsLoadingSafely(true)

        // The button stays loading until a result arrives. On failure it is reset so the user can
        // retry.
        customerRegistrationService
            .registerAccount()
            .subscriptionDefaults()
            .subscribe(
                {
                    router.goToMain()
                },
                {
                    Timber.e(it)
                    continueButton.setIsLoadingSafely(false)
                    showSignUpError()
                }
            )
            .addTo(createDestroyDisposable)

    }

    /**
     * Clears the same five layouts that onContinueClicked checks, so errors from a previous
     * attempt do not linger.
     */
    private fun clearUserFieldErrors() {
        businessTypeInputLayout.error = null
        businessNameInputLayout.error = null
        tradeLicenseInputLayout.error = null
        vatNumberInputLayout.error = null
        branchLocationInputLayout.error = null
    }

    private fun showSignUpError() {
        showOkDialog(R.string.sign_up_error, R.string.check_signup_details)
    }

    companion object {
        /**
         * Takes no arguments, since all data comes from injected services.
         */
        fun newInstance() = BusinessRegistrationFragment()
    }
}
