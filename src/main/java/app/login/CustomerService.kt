/*
 * Registers and fetches customers through the endpoint client. Each successful fetch copies the
 * customer into app settings and then emits on a shared reset relay. Registration first saves the
 * basic details and then fetches the customer back by email, so listeners hear the signal only
 * after that fetch succeeds. The Rx and coroutine fetch paths make the same settings writes in the
 * same order. reset() emits on the relay without touching settings.
 */
package app.login

import android.annotation.SuppressLint
import app.model.Customer
import app.subscription.BasicCustomerDetailsRequest
import app.subscription.VennEndpointClient
import app.venn.core.AppSettings
import app.venn.core.Resettable
import app.venn.core.VennConfig
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import logging.Logger2

class CustomerService(
    private val vennConfig: VennConfig,
    private val preferences: AppSettings,
    private val repository: VennEndpointClient
) : Resettable {

    /**
     * Emits Unit after each stored fetch and on reset(). A PublishRelay never errors or completes
     * and replays nothing to late subscribers.
     */
    val resetSignal = PublishRelay.create<Unit>()

    fun registerCustomer(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String
    ): Observable<Customer> {
        // The save answers nothing, so the saved customer is fetched back.
        return repository.api.saveBasicCustomerDetails(BasicCustomerDetailsRequest(firstName, lastName, phoneNumber, email))
            .flatMap { fetchCustomer(email) }
    }

    @SuppressLint("CheckResult")
    fun fetchCustomer(id: String?): Observable<Customer> {
        // Store the fetched customer and notify listeners
        return repository.api.getCustomer(id)
            .doOnNext { customer: Customer ->
                preferences.setPaymentMethod(customer)
                // A null business registration leaves the stored delivery slot unchanged.
                customer.businessRegistration?.let { preferences.setDeliverySlot(it) }
                resetSignal.accept(Unit)
            }
            .doOnError { error: Throwable -> error.printStackTrace() }
    }

    override fun reset() {
        resetSignal.accept(Unit)
    }

    suspend fun fetchCustomerCoroutine(id: String): Customer {
        val customerData = repository.api.getCustomerAsync(id)

        Logger2.e("Saving customer registration to preferences")
        preferences.setPaymentMethod(customerData)
        customerData.businessRegistration?.let { preferences.setDeliverySlot(it) }
        resetSignal.accept(Unit)

        return customerData
    }
}
