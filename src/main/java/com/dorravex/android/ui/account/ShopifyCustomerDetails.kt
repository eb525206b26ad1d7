/*
 * Holds a customer's first name, last name and email address.
 */
package com.dorravex.android.ui.account

data class ShopifyCustomerDetails(val firstName: String,
                                  val lastName: String,
                                  val emailAddress: String)
