package app.retry

import android.telephony.PhoneNumberUtils
import app.di.LocaleUtil

class PhoneNumberFormatter(
	private val localeUtil: LocaleUtil
) {

	/**
	 * Formats the given [phoneNumber] to its E.164 format.
	 *
	 * The E.164 format is a standard telephone number with a leading plus sign (+),
	 * followed by a country code, and then the national number.
	 *
	 * @param phoneNumber The phone number to format.
	 * @return The phone number in E.164 format, or the original phone number if it cannot be formatted.
	 */
	fun formatToE164(phoneNumber: String): String =
		if (PhoneNumberUtils.formatNumberToE164(phoneNumber, localeUtil.getSelectedCountry()) != null) {
			// The !! relies on this second call, with the same inputs, also returning non-null.
			PhoneNumberUtils.formatNumberToE164(phoneNumber, localeUtil.getSelectedCountry())!!
		} else {
			// Returned unchanged when the number cannot be formatted for the selected country.
			phoneNumber
		}
}
