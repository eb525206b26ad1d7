/*
 * Loads the customer from the endpoint and saves edits to it. Each fetched customer and its
 * business registration are cached in shared preferences. Both save calls refetch the customer
 * once the endpoint responds, so the cache refresh and the update signal happen inside the same
 * stream. Their results are then mapped to Unit.
 */
package com.dorravex.android.ui.login

import com.jakewharton.rxrelay2.PublishRelay
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.Address
import com.dorravex.android.model.Customer
import com.dorravex.android.network.VennEndpoint
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class CustomerService @Inject constructor(
    private val vennEndpoint: VennEndpoint,
    private val vennSharedPreferences: VennSharedPreferences
) {

    /**
     * Emits only after a fetched customer has been written to preferences, so listeners can read
     * the cached values right away.
     */
    val customerWasUpdated: PublishRelay<Unit> = PublishRelay.create()

    fun fetchCustomer(): Observable<Customer> {
        return vennEndpoint.customer()
            .doOnNext { customer ->
                Timber.i("Saving customer registration to preferences")
                vennSharedPreferences.setCustomer(customer)
                vennSharedPreferences.setBusiness(customer.businessRegistration)
                customerWasUpdated.accept(Unit)
            }
    }

    fun saveBasicCustomerDetails(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String
    ): Observable<Unit> {
        return vennEndpoint.saveBasicCustomerDetails(
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber,
            email = email
        ).flatMap {
            // Refetches so the cached customer matches the server after the save. If the fetch
            // fails, the whole save stream fails.
            fetchCustomer()
        }.map {}
    }

    fun saveAddressesRequest(
        billingAddress: Address,
        shippingAddress: Address
    ): Observable<Unit> {
        return vennEndpoint.saveAddressesRequest(
            shippingAddress = shippingAddress,
            billingAddress = billingAddress
        ).flatMap {
            fetchCustomer()
        }.map {}
    }
}
