/*
 * Collects a customer registration across several screens, then submits it. addCustomerDetails
 * replaces the whole held request. The business details and branch location steps merge into its
 * business registration, and they create an empty one first if none exists. Every change is sent
 * through setCustomerRegistrationRequest, which emits on customerRegistrationWasUpdated.
 * registerWithShopify signs up and then logs in with the held email and password. registerAccount
 * posts the held request and stores the returned customer and the local business part in shared
 * preferences. addCustomerDetails throws away any earlier business data, so it must run before the
 * business steps.
 */
package com.dorravex.android.ui.login

import com.jakewharton.rxrelay2.PublishRelay
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.Address
import com.dorravex.android.model.BusinessRegistration
import com.dorravex.android.network.CustomerRegistration
import com.dorravex.android.network.VennEndpoint
import com.dorravex.android.shopify.ShopifyCreateAccountService
import com.dorravex.android.ui.account.LoginService
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class CustomerRegistrationService @Inject constructor(
    private val vennEndpoint: VennEndpoint,
    private val shopifyCreateAccountService: ShopifyCreateAccountService,
    private val loginService: LoginService,
    private val vennSharedPreferences: VennSharedPreferences
) {

    /**
     * Starts as a default CustomerRegistration and is only reassigned through
     * setCustomerRegistrationRequest, so every change also reaches the relay.
     */
    private var customerCustomerRegistrationBacking = CustomerRegistration()

    /**
     * Emits Unit after each change to the held request and carries no data, so listeners must read
     * customerRegistrationRequest themselves.
     */
    val customerRegistrationWasUpdated: PublishRelay<Unit> = PublishRelay.create()

    val customerRegistrationRequest: CustomerRegistration
        get() = customerCustomerRegistrationBacking

    private fun setCustomerRegistrationRequest(customerCustomerRegistration: CustomerRegistration) {
        this.customerCustomerRegistrationBacking = customerCustomerRegistration
        customerRegistrationWasUpdated.accept(Unit)
        // Only the logged copy has its password masked; the held request keeps the real password
        // for the sign-up and login calls.
        Timber.d("Updated customer registration: ${customerCustomerRegistration.copy(password = "***")}")
    }

    @Suppress("LongParameterList")
    fun addCustomerDetails(
        emailAddress: String,
        password: String,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        billingAddress: Address,
        shippingAddress: Address
    ) {
        // Builds a fresh request instead of copying the old one, so any business registration or
        // location set before this call is dropped.
        setCustomerRegistrationRequest(CustomerRegistration(
            emailAddress = emailAddress,
            password = password,
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber,
            billingAddress = billingAddress,
            shippingAddress = shippingAddress
        ))
    }

    @Suppress("LongParameterList")
    fun addBusinessDetails(
        businessName: String,
        businessPhoneNumber: String,
        businessType: String,
        tradeLicense: String,
        vatNumber: String
    ) {
        // copy keeps the fields it is not given, so a branch location already set by
        // addBusinessLocation survives. If no business registration exists yet, an empty
        // BusinessRegistration is used as the base.
        setCustomerRegistrationRequest(
            customerCustomerRegistrationBacking.copy(
                businessRegistration = (customerCustomerRegistrationBacking.businessRegistration
                    ?: BusinessRegistration()).copy(
                    businessName = businessName,
                    businessPhoneNumber = businessPhoneNumber,
                    businessType = businessType,
                    tradeLicense = tradeLicense,
                    vatNumber = vatNumber
                )
            )
        )
    }

    fun addBusinessLocation(
        branchLocationLatitude: Double,
        branchLocationLongitude: Double
    ) {
        // Uses the same merge as addBusinessDetails, so it may run before or after that method
        // without losing either set of fields.
        setCustomerRegistrationRequest(
            customerCustomerRegistrationBacking.copy(
                businessRegistration = (customerCustomerRegistrationBacking.businessRegistration
                    ?: BusinessRegistration()).copy(
                    branchLocationLatitude = branchLocationLatitude,
                    branchLocationLongitude = branchLocationLongitude
                )
            )
        )
    }

    fun registerWithShopify(): Observable<Unit> {
        // The request is read once here, so the login step uses the same credentials as the
        // sign-up even if the held request changes meanwhile.
        val registrationRequest = customerCustomerRegistrationBacking

        Timber.i("Doing shopify sign up")
        Timber.d("Account registration: ${registrationRequest.copy(password = "***")}")

        return shopifyCreateAccountService.signUp(
            emailAddress = registrationRequest.emailAddress,
            password = registrationRequest.password,
            firstName = registrationRequest.firstName,
            lastName = registrationRequest.lastName
        ).flatMap {
            // sign in
            Timber.i("Doing shopify log in")
            // Runs for each item signUp emits, and the login stream becomes the result. A failed
            // sign-up ends the stream before any login is tried.
            loginService.logIn(
                email = registrationRequest.emailAddress,
                password = registrationRequest.password
            )
        }
    }

    fun registerAccount(): Observable<Unit> {
        val registrationRequest = customerCustomerRegistrationBacking
        // Throws at call time, before any Observable is returned, when no business step has run.
        // An Error is not an Exception, so catch blocks for Exception will not catch it.
        val businessRegistration = registrationRequest.businessRegistration
            ?: throw Error("Called registerAccount with a null business registration")

        Timber.i("Doing shopify sign up")
        Timber.d("Account registration: ${registrationRequest.copy(password = "***")}")

        Timber.i("Doing customer registration")
        return vennEndpoint.registerCustomer(registrationRequest)
            .doOnNext {
                Timber.i("Saving customer to shared prefs")
                // Stores the customer returned by the endpoint, not the locally built request.
                vennSharedPreferences.setCustomer(it)
            }.doOnNext {
                Timber.i("Saving business to shared prefs")
                // Stores the locally built business registration captured above, not one taken
                // from the response.
                vennSharedPreferences.setBusiness(businessRegistration)
            }.map {
                // Drops the response, so callers only learn about success or failure.
                Unit
            }
    }
}
