/*
 * Immutable snapshot of the account form's values, its change and submitting flags, and the form
 * fields listed as errors.
 */
package app.account.state

data class AccountDetailsState(
    val email: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val hasChanged: Boolean,
    val isSubmitting: Boolean,
    val formErrors: List<FormField>,
) {
    enum class FormField { FIRST_NAME, LAST_NAME, PHONE }
}
