package account

import com.neovisionaries.i18n.CountryCode

/**
 * Orders the phone number view's allowed countries by their two-letter code, as the address
 * view sorts its country list.
 */
class CountryCodeComparator : Comparator<CountryCode> {
    override fun compare(first: CountryCode, second: CountryCode): Int = first.name.compareTo(second.name)
}
