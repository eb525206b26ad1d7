/*
 * Produces the dialog's host activity on demand; requireActivity throws if the dialog is not
 * attached.
 */
package app.crypto

import androidx.fragment.app.FragmentActivity

class RequireActivityLambda(private val dialog: NumberPickerDialog) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return dialog.requireActivity()
    }
}
