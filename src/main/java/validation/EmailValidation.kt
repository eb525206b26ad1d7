package validation

import android.util.Patterns

/** True when [email] has the form of an email address. */
fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
