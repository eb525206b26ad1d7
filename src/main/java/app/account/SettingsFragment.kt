/*
 * Builds a settings screen from AppConfig with three pickers (store location, language and
 * currency) and a list of link rows that open a web page. onCreateView inflates the binding that
 * every later step uses. onViewCreated then fills the country, language and currency code lists,
 * and only after that builds the spinners, because each select method looks positions up in those
 * lists. Each spinner listener gets the raw codes and the display names, which share positions, so
 * a chosen position maps back to a code. The public dialog listeners apply or cancel a store or
 * language change, and a cancel puts the picker back on the current value.
 */
package app.account

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import app.core.AppConfig
import app.venn.core.AppSettings
import app.venn.core.BasketStore
import app.venn.core.CurrencyResolver
import app.crypto.ScrollElevationListener
import app.crypto.ShopView
import app.databinding.FragmentSettingsBinding
import app.di.ILocaleUtil
import app.di.LocaleUtil
import app.ui.util.setVisible
import app.storeinfo.LinkConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.neovisionaries.i18n.CountryCode
import com.neovisionaries.i18n.CurrencyCode
import com.neovisionaries.i18n.LanguageCode
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : HiltAccountFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingsBinding

    @Inject
    lateinit var settingsRepository: AppSettings

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var localeUtil: LocaleUtil

    /**
     * These lists are assigned in onViewCreated before any spinner is built, and their order
     * matches the display-name lists given to the adapters.
     */
    lateinit var countryCodes: List<String>
    lateinit var languageCodes: List<String>
    lateinit var currencyCodes: List<String>

    @Inject
    lateinit var router: ShopView

    @Inject
    lateinit var preferences: BasketStore

    @Inject
    lateinit var currencySelectedService: CurrencyResolver

    override fun getScreenName() = "settings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scroll changes are handed to ScrollElevationListener together with the app bar layout.
        binding.scrollView.setOnScrollChangeListener(ScrollElevationListener(binding.appBarLayout))
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_chevron_left)
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        // "default" is the fallback mapping and is not offered as a choice
        countryCodes = appConfig.info.countryMappings.keys.sorted().filter { it != "default" }

        // English is always offered: it is appended last when absent, so ["fr", "de"] becomes
        // ["fr", "de", "en"].
        languageCodes = appConfig.info.enabledLanguages
        if (!appConfig.info.enabledLanguages.contains("en")) {
            languageCodes = languageCodes.plus("en")
        }
        // A null currency list counts as empty, which hides the currency title and spinner further
        // down.
        currencyCodes = appConfig.info.currencyCodes ?: emptyList()

        // These calls must come after the three lists are assigned, since the select methods they
        // call index into them.
        prepareCountriesSpinner()
        prepareLanguagesSpinner()
        prepareSettingsLinks()

        // The navigation button follows analytics.internationalPricingOptions, while the currency spinner
        // below follows info.currencyCodes, so either can show without the other.
        binding.changeCurrencyButton.isGone = appConfig.analytics.internationalPricingOptions.isEmpty()


        binding.currencyTitleTextView.isGone = currencyCodes.isEmpty()
        binding.currencySpinner.isGone = currencyCodes.isEmpty()
        // A code that is empty or is not a CurrencyCode constant is shown as the raw string: "XYZ"
        // makes enumValueOf throw IllegalArgumentException, which yields null, so "XYZ" is
        // displayed.
        val mappedCurrencyCodes = currencyCodes.map {
            val currency = if (it.isEmpty()) {
                null
            } else {
                try {
                    enumValueOf<CurrencyCode>(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            currency?.getName() ?: it
        }
        val currenciesAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            mappedCurrencyCodes
        )
        binding.currencySpinner.adapter = currenciesAdapter
        // If the resolved currency is not in the list, the spinner stays on its first item.
        selectCurrentCurrency()
        binding.currencySpinner.onItemSelectedListener = CurrencySpinnerListener(
            currencyCodes,
            this,
            mappedCurrencyCodes
        )

        // Visibility follows the configured languages, not languageCodes, so an empty config hides
        // the spinner even though "en" was added to it.
        binding.languagesTitleTextView.isGone = appConfig.info.enabledLanguages.isEmpty()
        binding.languagesSpinner.isGone = appConfig.info.enabledLanguages.isEmpty()

        // Visibility uses the raw mapping, including the "default" key that is left out of the
        // spinner.
        binding.storeLocationTitleTextView.isGone = appConfig.info.countryMappings.isEmpty()
        binding.storeLocationSpinner.isGone = appConfig.info.countryMappings.isEmpty()



        binding.changeCurrencyButton.setOnClickListener {
            router.onClose()
        }
    }

    private fun prepareCountriesSpinner() {
        val countries = countryCodes.map {
            // "global" gets a localized label; other codes are uppercased for the case-sensitive
            // lookup, so "us" is matched as "US".
            if (it == "global") {
                getString(R.string.global)
            } else {
                CountryCode.getByCode(it.uppercase(Locale.ROOT), true).getName()
            }
        }

        // The same mutable list backs both the adapter and StoreSpinnerListener.
        val countriesMapped: MutableList<String> = countries.toMutableList()
        val countriesSpinnerAdapter =
            ArrayAdapter(requireContext(), R.layout.spinner_item, countriesMapped)
        binding.storeLocationSpinner.adapter = countriesSpinnerAdapter
        selectCurrentCountry()
        binding.storeLocationSpinner.onItemSelectedListener = StoreSpinnerListener(countryCodes, this, countriesMapped)

    }

    private fun prepareLanguagesSpinner() {
        // Each code is looked up with LanguageCode.getByCode and shown by its language name, in
        // the same order as languageCodes.
        val mappedLanguageCodes =
            languageCodes.map { languageCode ->
                LanguageCode.getByCode(languageCode).getName()
            }

        val langsSpinnerAdapter =
            ArrayAdapter(requireContext(), R.layout.spinner_item, mappedLanguageCodes)
        binding.languagesSpinner.adapter = langsSpinnerAdapter
        selectCurrentLanguage()
        binding.languagesSpinner.onItemSelectedListener = LanguageSpinnerListener(
            languageCodes,
            this,
            mappedLanguageCodes
        )
    }

    private fun prepareSettingsLinks() {
        // With no configured links, the whole about section is hidden and the loop below adds
        // nothing.
        val hasLinks = appConfig.info.settingsLinks.isNotEmpty()
        binding.aboutTitleTextView.setVisible(hasLinks)
        binding.aboutLayout.setVisible(hasLinks)

        appConfig.info.settingsLinks.forEach { provider: LinkConfig ->
            val item = InfoRowView(requireContext()).apply {
                text = provider.title ?: ""
                setOnClickListener {
                    val url = when {
                        provider.payload?.contains("http") == true ->
                            provider.payload
                        else -> "http://${provider.payload}"
                    }


                    // Country, language and currency are read when the row is tapped, so the page
                    // gets the selection current at that moment.
                    val currentCountryCode =
                        localeUtil.getSelectedCountry()
                    val currentLanguageCode = localeUtil.getLocale().language
                    val currentCurrencyCode =
                        currencySelectedService.resolveCurrencyCode()
                    WebActivity.start(
                        url = url.orEmpty(),
                        context = requireContext(),
                        args = bundleOf(
                            ILocaleUtil.COUNTRY_KEY to currentCountryCode,
                            ILocaleUtil.LANGUAGE_KEY to currentLanguageCode,
                            CURRENCY_KEY to currentCurrencyCode
                        ),
                    )
                }
            }
            binding.aboutLayout.addView(item)
        }
    }

    fun selectCurrentCurrency() {
        // resolveCurrencyCode runs for each element until the first match; with no match the
        // current selection is left alone.
        val index = currencyCodes.indexOfFirst { it == currencySelectedService.resolveCurrencyCode() }
        if (index >= 0) {
            binding.currencySpinner.setSelection(index)
        }
    }

    fun selectCurrentLanguage() {
        // The first code equal to the stored language, or to the default language when none is
        // stored, decides the position; the preference is read again for each element.
        val index = languageCodes.indexOfFirst {
            // The stored choice wins; without one the locale's default language is used
            var selectedLanguage = localeUtil.localeSharedPreferences.preferences.getString("languageSelected", null)
            if (selectedLanguage.isNullOrEmpty()) {
                selectedLanguage = localeUtil.getDefaultLanguage()
            }
            it == selectedLanguage
        }
        if (index >= 0) {
            binding.languagesSpinner.setSelection(index)
        }
    }

    fun selectCurrentCountry() {
        // getSelectedCountry is compared against each code in turn; a country not in the list
        // leaves the spinner unchanged.
        val index = countryCodes.indexOfFirst { it ==  localeUtil.getSelectedCountry() }
        if (index >= 0) {
            binding.storeLocationSpinner.setSelection(index)
        }
    }

    /** A confirmed store change: the store is switched, then the app restarts at the splash. */
    fun countryChangeListener(countryCode: String) = ScopedClickListener(this, countryCode)

    /** A cancelled store change puts the picker back on the current store. */
    fun dismissListener() = DismissClickListener(this)

    /**
     * A confirmed language change: the language is saved, the cache cleared when it changed, and
     * the app restarts at the splash.
     */
    fun languageChangeListener(languageCode: String) = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
        // Whether the language changed is checked before the new code is written through
        // setDeviceId, and the cache is cleared only in that case.
        val changed = localeUtil.isLanguageChanged(languageCode)
        localeUtil.localeSharedPreferences.setDeviceId(languageCode)
        if (changed) localeUtil.cacheClearer.clearCachedData()
        router.onRefresh()
    }

    /** A cancelled language change puts the picker back on the current language. */
    fun languageDismissListener() = DialogInterface.OnClickListener { dialog, _ ->
        selectCurrentLanguage()
        // The picker is reset to the current language before the dialog closes.
        dialog.dismiss()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
