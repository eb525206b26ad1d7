package app.login

import android.annotation.SuppressLint
import app.model.Customer
import app.rx.BasketObservable
import app.rx.ResultObservable
import app.rx.RxFunctions
import app.subscription.BasicCustomerDetailsRequest
import app.subscription.VennEndpointClient
import app.venn.core.AppSettings
import app.venn.core.Resettable
import app.venn.core.VennConfig
import app.rx.UpdateSubject
import app.logger.Logger2

class CustomerService(
    private val vennConfig: VennConfig,
    private val preferences: AppSettings,
    private val repository: VennEndpointClient
) : Resettable {

    private val resetSignal = UpdateSubject<Unit>()

    fun registerCustomer(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String
    ): BasketObservable<Customer> {
        val request = repository.api.saveBasicCustomerDetails(BasicCustomerDetailsRequest(firstName, lastName, phoneNumber, email))
            .map { it.toBasketModel() }
        return BasketObservable(request, AutomaticPushNotificationService(0))
    }

    @SuppressLint("CheckResult")
    fun fetchCustomer(id: String): ResultObservable<Customer> {
        // Store the fetched customer and notify listeners
        val savingCustomer = ResultObservable(
            repository.api.getCustomer(id),
            { customer: Customer ->
                preferences.setPaymentMethod(customer)
                preferences.setDeliverySlot(customer.businessRegistration)
                resetSignal.accept(Unit)
            },
            RxFunctions.consumerAction,
            RxFunctions.emptyAction
        )
        return ResultObservable(
            savingCustomer,
            RxFunctions.consumerAction,
            { error: Throwable -> error.printStackTrace() },
            RxFunctions.emptyAction
        )
    }

    override fun reset() {
        resetSignal.accept(Unit)
    }

    suspend fun fetchCustomerCoroutine(id: String): Customer {
        val customerData = repository.api.getCustomerAsync(id)

        Logger2.e("Saving customer registration to preferences")
        preferences.setPaymentMethod(customerData)
        preferences.setDeliverySlot(customerData.businessRegistration)
        resetSignal.accept(Unit)

        return customerData
    }
}
