/*
 * Lets the user view and edit the business record stored in AppSettings.deliverySlot. onCreateView
 * looks up every required child view in a fixed order and either builds the binding or throws,
 * naming the first view that is missing. onViewCreated leaves the screen if no record is stored.
 * Otherwise it fills the fields from the record, keeps the branch coordinates in latitude and
 * longitude, and updates them from the location channel. Save checks the required fields, then
 * sends an update request that merges the edited values with the unedited scheduling fields copied
 * from the stored record. On success it shows a message and goes back.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.AppNavigator
import app.crypto.AppBarScrollListener
import app.databinding.BusinessDetailsBinding
import app.rx.applySchedulers
import app.subscription.VennEndpointClient
import app.product.card.ViewUtils.findChildView
import app.ui.util.parseColor
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.android.ui.common.util.getTrimmedValue
import com.dorravex.model.config.BusinessTypeConfig
import com.dorravex.ui.views.VennButton
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import javax.inject.Inject
import logging.Logger2.logError

internal class BusinessDetailsFragment : HiltBusinessFragment() {

    /**
     * Assigned only in onCreateView and then read by onViewCreated, the click and location
     * callbacks, and updateCoordinatesText.
     */
    lateinit var binding: BusinessDetailsBinding

    @Inject
    lateinit var locationPickedService: LocationHolder

    @Inject
    lateinit var vennSharedPreferences: AppSettings

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Current branch coordinates, which are shown in the location field and sent on save. 0.0
     * stands for no location: a record without coordinates gives 0.0, and save sends 0.0 as null.
     */
    var latitude = 0.0
    var longitude = 0.0
    @Inject
    lateinit var vennEndpoint: VennEndpointClient
    @Inject
    lateinit var appNavigator: AppNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_business_details, container, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.appBarLayout
        // Each lookup runs only after the previous view was found. id is updated first, so if
        // saveButton is missing, for example, the exception names saveButton.
        val appBarLayout = findChildView(R.id.appBarLayout, view) as AppBarLayout?
        if (appBarLayout != null) {
            id = R.id.branchLocationEditText
            val branchLocationEditText = findChildView(R.id.branchLocationEditText, view) as TextInputEditText?
            if (branchLocationEditText != null) {
                id = R.id.branchLocationInputLayout
                val branchLocationInputLayout = findChildView(R.id.branchLocationInputLayout, view) as TextInputLayout?
                if (branchLocationInputLayout != null) {
                    id = R.id.businessNameEditText
                    val businessNameEditText = findChildView(R.id.businessNameEditText, view) as TextInputEditText?
                    if (businessNameEditText != null) {
                        id = R.id.businessNameInputLayout
                        val businessNameInputLayout = findChildView(R.id.businessNameInputLayout, view) as TextInputLayout?
                        if (businessNameInputLayout != null) {
                            id = R.id.businessTypeEditText
                            val businessTypeEditText = findChildView(R.id.businessTypeEditText, view) as TextInputEditText?
                            if (businessTypeEditText != null) {
                                id = R.id.businessTypeInputLayout
                                val businessTypeInputLayout = findChildView(R.id.businessTypeInputLayout, view) as TextInputLayout?
                                if (businessTypeInputLayout != null) {
                                    id = R.id.linearLayout
                                    // linearLayout, like titleTextView further down, must exist
                                    // but is not kept in the binding.
                                    if (findChildView(R.id.linearLayout, view) as LinearLayout? != null) {
                                        id = R.id.phoneNumberView
                                        val phoneNumberView = findChildView(R.id.phoneNumberView, view) as PhoneNumberView?
                                        if (phoneNumberView != null) {
                                            id = R.id.saveButton
                                            val saveButton = findChildView(R.id.saveButton, view) as VennButton?
                                            if (saveButton != null) {
                                                id = R.id.scrollView
                                                val scrollView = findChildView(R.id.scrollView, view) as ScrollView?
                                                if (scrollView != null) {
                                                    id = R.id.titleTextView
                                                    if (findChildView(R.id.titleTextView, view) as TextView? != null) {
                                                        id = R.id.toolbar
                                                        val toolbar = findChildView(R.id.toolbar, view) as Toolbar?
                                                        if (toolbar != null) {
                                                            id = R.id.tradeLicenseEditText
                                                            val tradeLicenseEditText = findChildView(R.id.tradeLicenseEditText, view) as TextInputEditText?
                                                            if (tradeLicenseEditText != null) {
                                                                id = R.id.tradeLicenseInputLayout
                                                                val tradeLicenseInputLayout = findChildView(R.id.tradeLicenseInputLayout, view) as TextInputLayout?
                                                                if (tradeLicenseInputLayout != null) {
                                                                    id = R.id.vatNumberEditText
                                                                    val vatNumberEditText = findChildView(R.id.vatNumberEditText, view) as TextInputEditText?
                                                                    if (vatNumberEditText != null) {
                                                                        id = R.id.vatNumberInputLayout
                                                                        val vatNumberInputLayout = findChildView(R.id.vatNumberInputLayout, view) as TextInputLayout?
                                                                        if (vatNumberInputLayout != null) {
                                                                            // The layout root must be a ConstraintLayout, or
                                                                            // this cast throws ClassCastException.
                                                                            val root = view as ConstraintLayout
                                                                            binding = BusinessDetailsBinding(
                                                                                root, appBarLayout, branchLocationEditText,
                                                                                branchLocationInputLayout, businessNameEditText,
                                                                                businessNameInputLayout, businessTypeEditText,
                                                                                businessTypeInputLayout, phoneNumberView, saveButton,
                                                                                scrollView, toolbar, tradeLicenseEditText,
                                                                                tradeLicenseInputLayout, vatNumberEditText,
                                                                                vatNumberInputLayout
                                                                            )
                                                                            return root
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the first view that was not found, for
        // the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored business record. Every field and the save request below are built from this
        // value as read here.
        val business = vennSharedPreferences.deliverySlot

        if (business == null) {
            // With no record, the error is logged and the fragment pops itself. None of the
            // listeners below are set up, because the method returns early.
            logError(RuntimeException("business is null"))
            fragmentManager?.popBackStack()
            return
        }

        binding.appBarLayout.let { appBarLayout ->
            val elevationScrollListener = AppBarScrollListener(appBarLayout)
            // The app bar reacts to scrolling of the form's ScrollView rather than a RecyclerView.
            binding.scrollView.setOnScrollChangeListener(elevationScrollListener)
        }

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_chevron_left)
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.branchLocationEditText.apply {
            // With no key listener the field cannot be typed into. Its text changes only through
            // updateCoordinatesText, and a tap opens the map picker instead.
            keyListener = null

            setOnClickListener() {
                appNavigator.openMapPicker(true)
            }
        }

        binding.businessTypeEditText.apply {
            keyListener = null

            setOnClickListener {
                // The picked type is not written into this form or into business. It is passed to
                // openSavingBusinessFragment.
                val callback = { updatedType: BusinessTypeConfig ->
                    appNavigator.openSavingBusinessFragment(updatedType)
                }
                appNavigator.showBusinessTypePickerDialog(PickerDialogRequest.UpdateBusinessType(business.businessType, callback))
            }
        }

        // The shown label is the config entry whose key equals the stored type. If the type list
        // is null or no key matches, the field is left empty.
        val businessConfig = vennConfig.info.businessTypes?.find { it.key == business.businessType }
        binding.businessTypeEditText.setText(businessConfig?.businessType ?: "")
        binding.businessNameEditText.setText(business.businessName)
        binding.tradeLicenseEditText.setText(business.tradeLicense)
        binding.vatNumberEditText.setText(business.vatNumber)
        binding.phoneNumberView.setupPhoneNumber(business.businessPhoneNumber)

        // Missing stored coordinates become 0.0, so the field reads "0.000000, 0.000000" until a
        // location is picked.
        latitude = business.branchLocationLatitude ?: 0.0
        longitude = business.branchLocationLongitude ?: 0.0
        updateCoordinatesText()

        // Each pair from the channel is taken as latitude then longitude, replaces both fields and
        // refreshes the text. The error handler is empty, so a channel error ends updates without
        // any message.
        val locations = locationPickedService.locationChannel.applySchedulers()
        locations.subscribe(
            {
                latitude = it.first
                longitude = it.second
                updateCoordinatesText()
            },
            {}
        ).addTo(createDestroyDisposable)

        vennConfig.theme2.formBackgroundColor?.let {
            // The form background is recoloured only when the theme supplies formBackgroundColor.
            binding.scrollView.setBackgroundColor(it.color.parseColor())
        }

        binding.saveButton.setOnClickListener {
            // The type is taken from the stored record, not from the text field, so a null or
            // empty stored type blocks saving.
            val businessType = business.businessType ?: ""

            if (businessType.isEmpty()) {
                showMessage(message = getString(R.string.businessTypeRequired))
                return@setOnClickListener
            }

            // Checks run in order, and the first empty required value shows its message and stops
            // the save. Trade licence and VAT number may be empty.
            val businessName = binding.businessNameEditText.getTrimmedValue()
            if (businessName.isEmpty()) {
                showMessage(message = getString(R.string.businessNameRequired))
                return@setOnClickListener
            }

            // The phone number is checked only for being empty.
            val businessPhoneNumber = binding.phoneNumberView.getPhoneNumber()
            if (businessPhoneNumber.isEmpty()) {
                showMessage(message = getString(R.string.phoneNumberRequired))
                return@setOnClickListener
            }

            val tradeLicense = binding.tradeLicenseEditText.getTrimmedValue()

            val vatNumber = binding.vatNumberEditText.getTrimmedValue()

            // A null record id is sent as an empty string. Coordinates equal to 0.0 are sent as
            // null. The slot, order limit, location and booking fields are copied unchanged from
            // the stored record.
            ObservablePlus.subscribeObs(
                observable = vennEndpoint.updateBusiness(
                    UpdateBusinessRequest(
                        id = business.id ?: "",
                        businessType = businessType,
                        businessName = businessName,
                        branchLocationLatitude = latitude.takeIf { it != 0.0 },
                        branchLocationLongitude = longitude.takeIf { it != 0.0 },
                        businessPhoneNumber = businessPhoneNumber,
                        tradeLicense = tradeLicense,
                        vatNumber = vatNumber,
                        defaultSlotFb = business.defaultSlotFb,
                        maxOrdersPerSlot = business.maxOrdersPerSlot,
                        maxOrdersPerSlotWeekend = business.maxOrdersPerSlotWeekend,
                        latitude = business.latitude,
                        longitude = business.longitude,
                        bookingLocationType = business.bookingLocationType,
                    ),
                ),
                onNext = { getString(R.string.saveSuccess).let { message ->
                    showMessage(message = message)
                    // On success the message is shown first and the screen then goes back.
                    activity?.onBackPressed()
                }},
                onError = { logAndHandleError(it) }
            )
        }
    }

    /**
     * Writes both coordinates with six decimals in the default locale. For example, 25.2048 and
     * 55.2708 become "25.204800, 55.270800", and a locale with a comma decimal separator gives
     * "25,204800, 55,270800".
     */
    fun updateCoordinatesText() {
        binding.branchLocationEditText.setText(
            String.format(Locale.getDefault(), "%.6f", latitude) + ", " + String.format(Locale.getDefault(), "%.6f", longitude)
        )
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Creates the fragment with no arguments. All its data comes from injected settings when
         * the view is created.
         */
        fun newInstance() = BusinessDetailsFragment()
    }

    override fun getScreenName() = "business_details"
}
