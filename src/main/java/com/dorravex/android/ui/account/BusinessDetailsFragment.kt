/*
 * Shows the stored business record in an editable form and sends the edited values to the server.
 * onViewCreated reads the business from shared preferences, closing the screen if there is none,
 * fills the fields and listens on the location relay so that a picked location replaces the
 * latitude and longitude and the text shown for them. The business type is shown by its display
 * name but sent by its key: getBusinessTypeNameFromKey maps key to name when filling the form, and
 * getBusinessTypeKeyPicked maps the name back on save. onSaveClicked checks the fields, registers
 * the business through the endpoint and, only on success, stores the new record locally.
 */
package com.dorravex.android.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.BusinessRegistration
import com.dorravex.android.model.config.color
import com.dorravex.android.network.VennEndpoint
import com.dorravex.android.shopify.ShopifyForgotPasswordService
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.getTrimmedValue
import com.dorravex.android.ui.common.widget.showOkDialog
import com.dorravex.android.ui.common.widget.VennButton
import com.dorravex.android.ui.login.CustomerService
import com.dorravex.android.ui.login.SupportNotificationService
import com.dorravex.android.ui.module.util.setupWithScrollView
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import timber.log.Timber

/**
 * Screen where the user is able to view and edit their business details
 *
 */
class BusinessDetailsFragment : BaseFragment() {

    /**
     * Injected in onCreate; every lateinit field here must be set before onViewCreated reads it,
     * or Kotlin throws on access.
     */
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var locationPickedService: LocationPickedService
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var customerService: CustomerService
    @Inject
    lateinit var shopifyForgotPasswordService: ShopifyForgotPasswordService
    @Inject
    lateinit var supportNotificationService: SupportNotificationService
    @Inject
    lateinit var vennEndpoint: VennEndpoint
    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    /**
     * Current branch coordinates; they start at 0.0, are replaced by the stored business and then
     * by each picked location, and are sent as they stand on save.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * Holds subscriptions tied to the view; the save request is added to a different container, so
     * clearing this one does not cancel a save in progress.
     */
    private val viewDisposable = CompositeDisposable()

    /*
    region BaseFragment
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("business_details")
        super.onCreate(savedInstanceState)

        // The safe call skips injection when no component is returned, which leaves the lateinit
        // fields unset.
        getActivityComponent(this)?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_business_details, container, false)
    }

    override fun onDestroyView() {
        // Stops the location subscription before the view goes away, so a late emission does not
        // call showLatLng on a destroyed view.
        viewDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentBusiness = vennSharedPreferences.getBusiness()
        if (currentBusiness == null) {
            // No business stored, log it and close the screen
            Timber.e(RuntimeException("business is null"))
            // Returns before any wiring, so the form stays empty and unclickable while the back
            // stack pops.
            fragmentManager?.popBackStack()
            return
        }

        // Link the app bar to the scroll view
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
            .setupWithScrollView(requireView().findViewById(R.id.scrollView))

        // Set up toolbar
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener {
                fragmentManager?.popBackStack()
            }
        }

        // The picking of the locations widget
        requireView().findViewById<TextInputEditText>(R.id.branchLocationEditText)
            .apply {
                // Removing the key listener stops typing into the field; its text changes only
                // through showLatLng after a location is picked.
                keyListener = null
            }
            .setOnClickListener {
                router.goToLocationPicker()
            }

        // Configure the business type picker
        requireView().findViewById<TextInputEditText>(R.id.businessTypeEditText)
            .apply {
                // Same read-only setup as the location field; the text is only set from the picker
                // dialog.
                keyListener = null
            }
            .setOnClickListener {
                showBusinessTypePicker()
            }

        // Render business details
        with (requireView()) {
            // A stored key that matches no configured type shows an empty field, which then fails
            // the required check on save.
            findViewById<TextInputEditText>(R.id.businessTypeEditText).setText(getBusinessTypeNameFromKey(currentBusiness.businessType))
            findViewById<TextInputEditText>(R.id.businessNameEditText).setText(currentBusiness.businessName)
            findViewById<TextInputEditText>(R.id.tradeLicenseEditText).setText(currentBusiness.tradeLicense)
            findViewById<TextInputEditText>(R.id.vatNumberEditText).setText(currentBusiness.vatNumber)
            findViewById<PhoneNumberView>(R.id.phoneNumberView).setupPhoneNumber(currentBusiness.businessPhoneNumber)
        }

        // Get current long lat
        latitude = currentBusiness.branchLocationLatitude?.toDouble() ?: 0.0
        // A missing stored value falls back to 0.0, the same default the field was given.
        longitude = currentBusiness.branchLocationLongitude?.toDouble() ?: 0.0
        showLatLng()

        // Update displayed location picked
        locationPickedService.locationRelay
            .subscriptionDefaults()
            .subscribe(Consumer{
                // The relay emits a pair whose first value is latitude and second is longitude.
                latitude = it.first
                longitude = it.second
                showLatLng()
            }, Consumer {
                Timber.e(it)
            })
            .addTo(viewDisposable)

        // The form background
        vennConfig.themeConfig.formBackgroundColor?.let { formBackgroundColor ->
            requireView().findViewById<ScrollView>(R.id.scrollView).setBackgroundColor(color(formBackgroundColor.color))
        }

        // The save button
        requireView()
            .findViewById<VennButton>(R.id.saveButton)
            .apply {
                setOnClickListener {
                    onSaveClicked()
                }
            }
    }

    /**
     * Example: latitude 25.2048 and longitude 55.27 show as "25.204800, 55.270800"; format uses
     * the default locale, so the decimal mark can differ by device.
     */
    private fun showLatLng() {
        requireView().findViewById<TextInputEditText>(R.id.branchLocationEditText)
            .setText("${"%.6f".format(latitude)}, ${"%.6f".format(longitude)}")
    }

    /*
    endregion
     */

    /*
     region Click handlers
     */

    private fun onSaveClicked() {
        // Runs first so errors from an earlier attempt vanish for fields the user has since
        // filled.
        clearUserFieldErrors()

        // Get user input
        val businessName = requireView().findViewById<TextInputEditText>(R.id.businessNameEditText).getTrimmedValue()
        val tradeLicense = requireView().findViewById<TextInputEditText>(R.id.tradeLicenseEditText).getTrimmedValue()
        val vatNumber = requireView().findViewById<TextInputEditText>(R.id.vatNumberEditText).getTrimmedValue()
        val businessPhoneNumber = requireView().findViewById<PhoneNumberView>(R.id.phoneNumberView).phoneNumber
        val businessTypePicked = getBusinessTypeKeyPicked()

        // Validate user input
        var allFormFieldsValidated = true
        // Each layout's text is checked and the loop does not stop at the first empty one, so
        // every empty field shows its error at once.
        listOf(
            requireView().findViewById<TextInputLayout>(R.id.businessTypeInputLayout),
            requireView().findViewById<TextInputLayout>(R.id.businessNameInputLayout),
            requireView().findViewById<TextInputLayout>(R.id.tradeLicenseInputLayout),
            requireView().findViewById<TextInputLayout>(R.id.vatNumberInputLayout),
            requireView().findViewById<TextInputLayout>(R.id.branchLocationInputLayout)
        ).forEach { layout ->
            if (layout.editText?.getTrimmedValue().isNullOrEmpty()) {
                layout.error = getString(R.string.required_field)
                allFormFieldsValidated = false
            }
        }
        // Validated apart from the loop so phone errors appear together with the other field
        // errors instead of only after they are fixed.
        var phoneNumberValidated =
            requireView().findViewById<PhoneNumberView>(R.id.phoneNumberView).validatePhoneNumberAndShowErrors() // order is important here, we do not want to show 1 error
        if (allFormFieldsValidated && phoneNumberValidated) {
            // Attempt to register
            requireView().findViewById<VennButton>(R.id.saveButton).setIsLoadingSafely(true)
            // Arguments follow the constructor order: name, phone, latitude, longitude, type key,
            // trade license, VAT number.
            val newBusiness = BusinessRegistration(
                businessName,
                businessPhoneNumber,
                latitude, longitude,
                getBusinessTypeKeyPicked(),
                tradeLicense,
                vatNumber
            )
            vennEndpoint.registerBusiness(
                newBusiness
            )
                .subscriptionDefaults()
                .subscribe(Consumer {
                    requireView().findViewById<VennButton>(R.id.saveButton).setIsLoadingSafely(false)
                    Toast.makeText(
                        context,
                        R.string.business_details_saved_success,
                        Toast.LENGTH_SHORT
                    ).show()

                    // The local copy is replaced only after the server accepts it, so a failed
                    // save leaves the stored business as it was.
                    vennSharedPreferences.setBusiness(newBusiness)
                }, Consumer {
                    // Any error, whatever its kind, is logged and then shown as one generic
                    // dialog.
                    Timber.e(it)
                    requireView().findViewById<VennButton>(R.id.saveButton).setIsLoadingSafely(false)
                    // generic error
                    showOkDialog(
                        this,
                        R.string.error,
                        R.string.generic_error_occurred
                    )
                })
                .addTo(createDestroyDisposable)
        }
    }

    /**
     * Clears the five text layouts that onSaveClicked checks; the phone view reports its own
     * errors through its validate call.
     */
    private fun clearUserFieldErrors() {
        requireView().findViewById<TextInputLayout>(R.id.businessTypeInputLayout).error = null
        requireView().findViewById<TextInputLayout>(R.id.businessNameInputLayout).error = null
        requireView().findViewById<TextInputLayout>(R.id.tradeLicenseInputLayout).error = null
        requireView().findViewById<TextInputLayout>(R.id.vatNumberInputLayout).error = null
        requireView().findViewById<TextInputLayout>(R.id.branchLocationInputLayout).error = null
    }

    /*
    endregion
     */

    /*
    region Business Picker
     */

    private fun showBusinessTypePicker() {
        Timber.i("Showing business type picker")
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.business_type)

        // Display names come from the config; a null list gives an empty array and so a dialog
        // with no choices.
        val businessTypeNames = vennConfig.infoConfig.businessTypes
            ?.map {
                it.businessType
            }
            ?.toTypedArray()
            ?: emptyArray()
        // getOrNull keeps an index outside the array from throwing; it sets the text to null
        // instead.
        builder.setItems(businessTypeNames) { _, indexClicked ->
            requireView().findViewById<TextInputEditText>(R.id.businessTypeEditText)
                .setText(businessTypeNames.getOrNull(indexClicked))
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Reverse lookup by display name: with duplicate names the first matching entry's key wins,
     * and no match or no list returns "".
     */
    private fun getBusinessTypeKeyPicked(): String {
        val businessTypeName = requireView().findViewById<TextInputEditText>(R.id.businessTypeEditText).text.toString()
        return vennConfig.infoConfig.businessTypes?.firstOrNull {
            it.businessType == businessTypeName
        }?.key ?: ""
    }

    /**
     * Key-to-name lookup for filling the form; an unknown key or a missing list gives "".
     */
    private fun getBusinessTypeNameFromKey(businessTypeKey: String): String {
        return vennConfig.infoConfig.businessTypes?.firstOrNull {
            it.key == businessTypeKey
        }?.businessType ?: ""
    }

    /*
    endregion
     */

    companion object {
        /**
         * Plain factory with no arguments; all data is read from preferences in onViewCreated.
         */
        fun newInstance(): BusinessDetailsFragment {
            return BusinessDetailsFragment()
        }
    }
}
