package app.account

import android.app.AlertDialog
import android.content.Context
import app.model.Address
import co.tapcart.app.id_QaPyGxehK5.R

/**
 * The address form's state picker (written: AddressView calls it and no file held it). It lists
 * the states of the country, of which the app knows the UAE's emirates; the picked state comes
 * back as an address of that country, a dismissal as null.
 */
class CommonDialogs {

    fun showStateAlert(
        context: Context,
        title: String,
        countryCodeAndErrorLabel: Pair<String, String>,
        fallbackCountry: String,
        hideLabel: Boolean,
        onPicked: (Address?) -> Unit,
    ) {
        val countryCode = countryCodeAndErrorLabel.first.ifEmpty { fallbackCountry }
        val states = if (countryCode == "AE") context.resources.getStringArray(R.array.emirates) else emptyArray()
        val builder = AlertDialog.Builder(context).setOnCancelListener { onPicked(null) }
        if (!hideLabel) {
            builder.setTitle(title)
        }
        if (states.isEmpty()) {
            builder.setMessage(countryCodeAndErrorLabel.second)
        } else {
            builder.setItems(states) { _, index -> onPicked(Address(province = states[index], countryCode = countryCode)) }
        }
        builder.show()
    }
}
