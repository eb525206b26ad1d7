package app.venn.core

import java.util.Locale

/** Provides the locale used for formatting. */
interface LocaleProvider {
    /**
     * PriceFormatter calls this twice per format, so both calls should agree.
     */
    fun getLocale(): Locale
}
