package app.di

/** The keys under which the settings screen hands the chosen country and language to a web page. */
interface ILocaleUtil {
    companion object {
        const val COUNTRY_KEY = "country"
        const val LANGUAGE_KEY = "language"
    }
}
