/*
 * Builds a settings screen where the user picks a store country, language and currency from lists
 * in the remote info config, and sees a set of configured "about" links. Each picker is a spinner
 * whose adapter positions line up one-to-one with a code list, so a selected position maps
 * straight back to a code. Choosing a value different from the stored one opens a confirmation
 * dialog. OK saves the choice and sends the user to the splash screen; Cancel puts the spinner
 * back on the current value. Injection in onCreate must come before onViewCreated, which fills the
 * code lists before any spinner is set up.
 */
package com.dorravex.android.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible

import com.google.android.material.appbar.AppBarLayout
import com.neovisionaries.i18n.CountryCode
import com.neovisionaries.i18n.CurrencyCode
import com.neovisionaries.i18n.LanguageCode
import com.dorravex.android.R
import com.dorravex.android.application.CurrencySelectedService
import com.dorravex.android.application.LocaleUtil
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.module.util.setupWithScrollView
import com.dorravex.android.ui.module.widget.ButtonLinker

import java.util.Locale

import javax.inject.Inject

class SettingsFragment : BaseFragment() {

    @Inject lateinit var router: Router

    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var baseActivity: BaseActivity
    @Inject lateinit var buttonLinker: ButtonLinker

    @Inject lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject lateinit var localeUtil: LocaleUtil

    @Inject lateinit var currencySelectedService: CurrencySelectedService

    /**
     * Each list is indexed the same as its spinner's adapter. They are assigned in onViewCreated,
     * so reading them earlier throws as uninitialized lateinit properties.
     */
    lateinit var countryCodes: List<String>
    lateinit var languageCodes: List<String>
    lateinit var currencyCodes: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base onCreate runs.
        screenName = "settings"
        super.onCreate(savedInstanceState)

        // Injects the fields above; if no component is returned, nothing is injected and the first
        // use of any @Inject field throws.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
            .setupWithScrollView(requireView().findViewById<ScrollView>(R.id.scrollView))

        // back button
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // fragmentManager is nullable, so the click does nothing once the fragment is
            // detached.
            fragmentManager?.popBackStack()
        }

        // The "default" mapping is not offered as a store, but the visibility check below counts
        // the whole map, "default" included.
        countryCodes = vennConfig.infoConfig.countryMappings.keys.filter { it != "default" }
        languageCodes = vennConfig.infoConfig.enabledLanguages
        // English is always selectable. For example, enabled [de, fr] becomes [de, fr, en]. The
        // visibility check below still uses the original enabledLanguages size.
        if (!languageCodes.contains("en")) {
            languageCodes = languageCodes + "en"
        }
        // A missing currency list becomes empty, which gives an empty spinner that the size check
        // below hides.
        currencyCodes = vennConfig.infoConfig.currencyCodes.orEmpty()

        // Must run after the three lists are assigned, because the adapters and the preselection
        // helpers read them.
        setupStoreLocationSpinner(countryCodes)
        setupLanguagesSpinner(languageCodes)
        setupCurrencySpinner(currencyCodes)
        setupAboutSection()

        // Currency controls appear only with two or more currencies; for example, 1 currency gives
        // 1 > 1, which is false, so they are hidden.
        val showCurrencies = currencyCodes.size > 1
        requireView().findViewById<TextView>(R.id.currencyTitleTextView).isVisible = showCurrencies
        requireView().findViewById<Spinner>(R.id.currencySpinner).isVisible = showCurrencies

        val showLanguages = vennConfig.infoConfig.enabledLanguages.size > 1
        requireView().findViewById<TextView>(R.id.languagesTitleTextView).isVisible = showLanguages
        requireView().findViewById<Spinner>(R.id.languagesSpinner).isVisible = showLanguages

        val showStores = vennConfig.infoConfig.countryMappings.size > 1
        requireView().findViewById<TextView>(R.id.storeLocationTitleTextView).isVisible = showStores
        requireView().findViewById<Spinner>(R.id.storeLocationSpinner).isVisible = showStores
    }

    private fun setupStoreLocationSpinner(countryCodes: List<String>) {
        // "global" uses a localized string. Other codes are uppercased with Locale.ROOT and shown
        // as the CountryCode enum constant name, so "gb" becomes "GB".
        val countryNames = countryCodes.map {
            if (it == "global") {
                getString(R.string.global)
            } else {
                CountryCode.getByCode(it.uppercase(Locale.ROOT)).name
            }
        }.toMutableList()

        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, countryNames)

        requireView().findViewById<Spinner>(R.id.storeLocationSpinner).adapter = adapter

        // Preselects the stored store. When the spinner reports that selection,
        // hasCountryCodeChanged is false, so no dialog opens.
        setStoreSpinnerToCurrentStore()
        requireView().findViewById<Spinner>(R.id.storeLocationSpinner)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val countrySpinner = requireView().findViewById<Spinner>(R.id.storeLocationSpinner)
                // getOrNull gives null for a position outside countryCodes, and that skips the
                // dialog.
                val newCountrySelection = countryCodes.getOrNull(countrySpinner.selectedItemPosition)
                if (newCountrySelection != null && localeUtil.hasCountryCodeChanged(
                        newCountrySelection
                    )
                ) {
                    val alertDialogBuilder = AlertDialog.Builder(requireContext())

                    // position indexes countryNames, which was built from countryCodes in the same
                    // order, so the label matches newCountrySelection.
                    val message = getString(R.string.confirm_store_change, countryNames[position])
                    alertDialogBuilder
                        .setTitle(R.string.title_are_you_sure)
                        .setMessage(message)
                        .setPositiveButton(
                            android.R.string.ok
                        ) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            // The store switch is applied before routing to splash, so the app
                            // starts again under the new store.
                            localeUtil.switchToCloneStoreIfChanged(newCountrySelection)
                            router.goToSplash()
                        }
                        .setNegativeButton(
                            android.R.string.cancel
                        ) { dialogInterface, _ ->
                            setStoreSpinnerToCurrentStore()
                            dialogInterface.dismiss()
                        }
                        .show()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
    }

    private fun setupLanguagesSpinner(languageCodes: List<String>) {
        // Each label is the LanguageCode enum constant name for its code, in the same order as
        // languageCodes.
        val languageNames = languageCodes.map { LanguageCode.getByCode(it).name }

        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, languageNames)

        requireView().findViewById<Spinner>(R.id.languagesSpinner).adapter = adapter

        setLanguageSpinnerToCurrentLanguage()
        requireView().findViewById<Spinner>(R.id.languagesSpinner)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Unlike the store listener, this one maps the callback position directly to a
                // code.
                val newLanguageSelection = languageCodes.getOrNull(position)
                if (newLanguageSelection != null && localeUtil.hasLanguageChanged(
                        newLanguageSelection
                    )
                ) {
                    val alertDialogBuilder = AlertDialog.Builder(requireContext())

                    val message =
                        getString(R.string.confirm_language_change, languageNames[position])
                    alertDialogBuilder
                        .setTitle(R.string.title_are_you_sure)
                        .setMessage(message)
                        .setPositiveButton(
                            android.R.string.ok
                        ) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            // The language is saved before the splash route, so the restarted flow
                            // reads the new value.
                            localeUtil.saveLanguageCode(newLanguageSelection)
                            router.goToSplash()
                        }
                        .setNegativeButton(
                            android.R.string.cancel
                        ) { dialogInterface, _ ->
                            setLanguageSpinnerToCurrentLanguage()
                            dialogInterface.dismiss()
                        }
                        .show()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
    }

    private fun setupCurrencySpinner(currencyCodes: List<String>) {
        val currencyNames = currencyCodes.map { CurrencyCode.getByCode(it).name }

        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, currencyNames)

        requireView().findViewById<Spinner>(R.id.currencySpinner).adapter = adapter

        setCurrencySpinnerToCurrentCurrency()
        requireView().findViewById<Spinner>(R.id.currencySpinner)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val newCurrencySelection = currencyCodes.getOrNull(position)
                // This compares against the shared-preferences value, while the preselection
                // helper reads currencySelectedService. A mismatch between the two can open the
                // dialog on the initial selection.
                if (newCurrencySelection != null &&
                    newCurrencySelection != vennSharedPreferences.currencyCodeSelected
                ) {
                    val alertDialogBuilder = AlertDialog.Builder(requireContext())

                    val message =
                        getString(R.string.confirm_currency_change, currencyNames[position])
                    alertDialogBuilder
                        .setTitle(R.string.title_are_you_sure)
                        .setMessage(message)
                        .setPositiveButton(
                            android.R.string.ok
                        ) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            // Stores the choice in shared preferences before the restart through
                            // splash.
                            vennSharedPreferences.setCurrencyCodeSelected(newCurrencySelection)
                            router.goToSplash()
                        }
                        .setNegativeButton(
                            android.R.string.cancel
                        ) { dialogInterface, _ ->
                            setCurrencySpinnerToCurrentCurrency()
                            dialogInterface.dismiss()
                        }
                        .show()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
    }

    /**
     * indexOfFirst returns -1 when the current currency is not listed. In that case setSelection
     * is skipped and the spinner keeps its existing position.
     */
    fun setCurrencySpinnerToCurrentCurrency() {
        val currentCurrencyIndex =
            currencyCodes.indexOfFirst { it == currencySelectedService.currencyCodeSelected }
        if (currentCurrencyIndex >= 0) {
            requireView().findViewById<Spinner>(R.id.currencySpinner)
                .setSelection(currentCurrencyIndex)
        }
    }

    fun setLanguageSpinnerToCurrentLanguage() {
        // Matches against localeUtil.languageCode, the same source that hasLanguageChanged is
        // asked about in the listener.
        val currentLanguageIndex = languageCodes.indexOfFirst { it == localeUtil.languageCode }
        if (currentLanguageIndex >= 0) {
            requireView().findViewById<Spinner>(R.id.languagesSpinner)
                .setSelection(currentLanguageIndex)
        }
    }

    fun setStoreSpinnerToCurrentStore() {
        // Matches against localeUtil.countryCode. An unlisted code, such as one only under
        // "default", leaves the selection unchanged.
        val currentCountryIndex = countryCodes.indexOfFirst { it == localeUtil.countryCode }
        if (currentCountryIndex >= 0) {
            requireView().findViewById<Spinner>(R.id.storeLocationSpinner)
                .setSelection(currentCountryIndex)
        }
    }

    private fun setupAboutSection() {
        // With no links, both the title and the container are hidden, and the loop below adds
        // nothing.
        val hasLinks = vennConfig.infoConfig.settingsLinks.isNotEmpty()
        requireView().findViewById<TextView>(R.id.aboutTitleTextView).visibleOrGone(
            visible = hasLinks
        )
        requireView().findViewById<LinearLayout>(R.id.aboutLayout).visibleOrGone(
            visible = hasLinks
        )

        // One row is created per link, in config order, and appended to aboutLayout on each call.
        // The layout is freshly inflated per view, so rows do not pile up across view recreations.
        vennConfig.infoConfig.settingsLinks.forEach { linkConfig ->
            val settingRowView = SettingRowView(requireContext())
            // A null title shows as empty text instead of failing.
            settingRowView.setText(linkConfig.title.orEmpty())
            settingRowView.setOnClickListener {
                // Tapping a row passes the whole link config to buttonLinker, which decides where
                // to route it.
                buttonLinker.routeLink(linkConfig)
            }
            requireView().findViewById<LinearLayout>(R.id.aboutLayout).addView(settingRowView)
        }
    }
}
