package account

import android.text.Editable
import android.text.TextWatcher
import com.dorravex.android.ui.account.PhoneNumberView

/**
 * Watches the phone number field: a number typed or pasted with its "+" country code sets the
 * picker's country and leaves the national number in the field.
 */
class PhoneNumberWatcher(private val view: PhoneNumberView) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(text: Editable?) {
        val number = text?.toString().orEmpty()
        if (number.startsWith("+")) {
            view.setupPhoneNumber(number)
        }
    }
}
