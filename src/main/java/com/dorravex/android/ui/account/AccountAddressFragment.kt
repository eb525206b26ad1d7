/*
 * Shows and edits the stored customer's billing and shipping addresses on one screen. When the
 * view is created, it reads the customer from shared preferences and leaves the screen at once if
 * none is stored. Otherwise it fills the address view and wires up back navigation, app bar
 * scrolling and an optional themed form background. Saving validates the form first, then sends
 * both addresses through the customer service. The button shows a loading state until the request
 * finishes, and the result is a toast on success or a dialog on failure. The request subscription
 * is added to the fragment's destroy disposable.
 */
package com.dorravex.android.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.widget.showOkDialog
import com.dorravex.android.ui.common.widget.VennButton
import com.dorravex.android.ui.login.CustomerService
import com.dorravex.android.ui.module.util.setupWithScrollView
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import timber.log.Timber

class AccountAddressFragment : BaseFragment() {
    @Inject
    lateinit var customerService: CustomerService
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.setScreenName("addresses")
        super.onCreate(savedInstanceState)

        // If no activity component is available, injection is skipped, and the lateinit fields
        // would then throw on their first use in onViewCreated.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_address, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no stored customer there are no addresses to show, so the error is logged and the
        // fragment pops itself before any view is wired.
        val customer = vennSharedPreferences.getCustomer()
        if (customer == null) {
            Timber.e(RuntimeException("Customer is null"))
            fragmentManager?.popBackStack()
            return
        }

        requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
            .setupWithScrollView(requireView().findViewById<ScrollView>(R.id.scrollView))

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            fragmentManager?.popBackStack()
        }

        requireView().findViewById<BillingShippingAddressView>(R.id.billingShippingAddressView)
            .setupAddresses(customer.billingAddress, customer.shippingAddress)

        // The background changes only when the theme defines a form colour; otherwise the layout's
        // own background stays.
        vennConfig.themeConfig.formBackgroundColor?.let {
            requireView().findViewById<ScrollView>(R.id.scrollView).setBackgroundColor(it.color.color())
        }

        requireView().findViewById<VennButton>(R.id.saveAddressButton).setOnClickListener { onSaveClicked() }
    }

    private fun onSaveClicked() {
        // Invalid input stops here with errors shown on the form, so no request is sent and the
        // button never enters its loading state.
        if (!requireView().findViewById<BillingShippingAddressView>(R.id.billingShippingAddressView).validateAddressAndShowErrors()) {
            return
        }
        requireView().findViewById<VennButton>(R.id.saveAddressButton).setIsLoadingSafely(true)

        customerService.saveAddressesRequest(
            requireView().findViewById<BillingShippingAddressView>(R.id.billingShippingAddressView).getBillingAddress(),
            requireView().findViewById<BillingShippingAddressView>(R.id.billingShippingAddressView).getShippingAddress()
        )
            .subscriptionDefaults()
            .subscribe({
                // The view may be gone by the time the request completes, so the loading reset
                // uses safe calls rather than requireView, which would throw.
                view?.findViewById<VennButton>(R.id.saveAddressButton)?.setIsLoadingSafely(false)
                Toast.makeText(context, R.string.addresses_saved_success, Toast.LENGTH_SHORT).show()
            }, { throwable ->
                Timber.e(throwable)
                view?.findViewById<VennButton>(R.id.saveAddressButton)?.setIsLoadingSafely(false)
                showOkDialog(R.string.error, R.string.generic_error_occurred)
            })
            .addTo(createDestroyDisposable)
    }

    companion object {
        fun newInstance(): AccountAddressFragment = AccountAddressFragment()
    }
}
