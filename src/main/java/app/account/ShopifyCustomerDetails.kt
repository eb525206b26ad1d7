/*
 * Plain value holder for a customer's first name, last name and email.
 */
package app.account

data class ShopifyCustomerDetails(
    val firstName: String,
    val lastName: String,
    val emailAddress: String
)
