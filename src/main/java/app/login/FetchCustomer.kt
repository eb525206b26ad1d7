/*
 * Delegates to the customer service's coroutine fetch, which also stores the result.
 */
package app.login

import app.model.Customer
import com.dorravex.android.ui.login.LoginViewModel

suspend fun LoginViewModel.fetchCustomer(id: String): Customer {
    return customerService.fetchCustomerCoroutine(id)
}
