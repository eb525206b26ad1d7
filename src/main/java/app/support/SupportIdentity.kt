package app.support

import android.app.Activity
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.guide.HelpCenterActivity

object SupportIdentity {
    var enabled = false

    object IdentitySetter {
        fun showHelpCenter(activity: Activity) {
            HelpCenterActivity.builder().show(activity)
        }

        /**
         * Returns true when the email, first name and last name are all non-empty.
         */
        fun allBlank(email: String?, firstName: String?, lastName: String?): Boolean {
            return !email.isNullOrEmpty() && !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()
        }

        /**
         * Sets the Zendesk identity from the given email or, when there is none, from the user's name.
         *
         * @param email The email of the user.
         * @param firstName The first name of the user.
         * @param lastName The last name of the user.
         */
        fun setIdentity(email: String?, firstName: String?, lastName: String?) {
            // Does nothing until enabled is set, leaving the current identity unchanged.
            if (!enabled) return
            // A last name without a first name is dropped, e.g. "Ann" and "Lee" give "Ann Lee".
            var name = if (!firstName.isNullOrEmpty()) {
                if (!lastName.isNullOrEmpty()) "$firstName $lastName" else firstName
            } else {
                null
            }

            val builder = AnonymousIdentity.Builder()
            // Email wins; the name is used only when email is null or empty.
            if (!email.isNullOrEmpty()) {
                builder.withEmailIdentifier(email)
            } else if (!name.isNullOrEmpty()) {
                builder.withNameIdentifier(name)
            }
            // Also set when neither is present, with no identifier.
            Zendesk.INSTANCE.setIdentity(builder.build())
        }
    }
}
