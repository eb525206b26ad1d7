/*
 * Builds the settings screen from a theme and a view model's state. SettingsContent picks the
 * config's settings theme and provides it through LocalSettingsTheme, and Scaffold's content slot
 * reaches SettingsScreen through SettingsScreenLambda. SettingsScreen reads that theme and the
 * collected state, then draws a header image, up to four dropdowns and a save action. Each
 * dropdown goes through SettingsDropdown, which reorders the options and hands them to
 * ExposedDropdownMenu. A pick writes a new value into the view model's state. A save click reads
 * the current state, writes currency and language to preferences, then launches
 * OnSaveClickedSuspend.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.viewModelScope
import app.dropdown.ExposedDropdownMenu
import app.dropdown.LoadingIndicatorHolder.LoadingIndicator
import app.dropdown.ShopifyImages.ConstrainedImage
import app.dropdown.TextComposables.annotatedText
import app.dropdown.TextComposables.labeledText
import app.dropdown.applyPadding
import app.settings.theme.SettingsTheme
import app.settings.theme.SettingsThemeItem
import app.ui.util.parseColor
import app.theme.TextStyles
import com.dorravex.presentation.settings.SettingsViewModel
import co.tapcart.app.id_QaPyGxehK5.R
import kotlinx.coroutines.launch
import settings.DropdownState
import settings.OnSaveClickedSuspend
import theme.DropdownTheme
import theme.ImageTheme
import theme.Padding
import java.util.Locale

/** The settings theme of the screen below; SettingsContent provides the config's. */
val LocalSettingsTheme = staticCompositionLocalOf { SettingsTheme() }

/**
 * The settings screen of a container: the embedded top bar and the screen in the config's
 * settings theme (the default theme when the config has none).
 */
@Composable
fun SettingsContent(fragment: SettingsFragmentContainer) {
    // The same theme instance is both provided to the tree and passed to the content object, so
    // the two cannot disagree.
    val theme = fragment.vennConfig.theme2.settingsTheme ?: SettingsTheme()
    CompositionLocalProvider(LocalSettingsTheme provides theme) {
        // The top bar and content objects are built and invoked at once, and the content receives
        // the Scaffold's inner padding.
        Scaffold(topBar = { EmbeddedContent(fragment.viewModel, fragment)() }, content = { SettingsScreenLambda(theme, fragment)(it) })
    }
}

/**
 * Reads its theme from LocalSettingsTheme, so outside SettingsContent it uses the default
 * SettingsTheme(). The 2.5 and 7.5 weights split the height 25/75: for example, 800 dp left after
 * padding gives the header 200 dp and the settings 600 dp.
 */
@Composable
fun SettingsScreen(modifier: Modifier = Modifier, viewModel: SettingsViewModel) {
    val config = LocalSettingsTheme.current
    // Only the first configured locale is used, and its language names the countries in every
    // dropdown.
    val locale = LocalConfiguration.current.locales[0]

    // state is a delegated property, so the fields below cannot be smart-cast and are cast to
    // DropdownState.Show explicitly after each is-check.
    val state by viewModel.state.collectAsState()

    // The padding comes after the background, so the background color also fills the padded area.
    val modifierWithBackground = modifier
        .fillMaxSize()
        .background(Color(parseColor(config.backgroundColor)))
        .applyPadding(config.padding)
    Column(
        modifier = modifierWithBackground,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // header image
        Column(
            modifier = Modifier.weight(2.5f),
            verticalArrangement = Arrangement.Center
        ) {
            // Nothing is drawn unless both the image and its url are set, but the weighted column
            // still takes its share of height.
            config.headerImage?.let { headerImage: ImageTheme ->
                headerImage.url?.let {
                    ConstrainedImage(
                        imageUrl = it,
                        theme = headerImage
                    )
                }
            }
        }

        Column(
            modifier = Modifier.fillMaxSize().weight(7.5f)
        ) {


            if (state.language is DropdownState.Show) {
                val selectLanguage = stringResource(R.string.settings_select_language)
                val languageLabel = stringResource(R.string.language)
                val languageTheme = config.language
                // With no language theme in the config, a built-in item is used with 20 left and
                // right, 0 top and 5 bottom padding and the settings text styles.
                SettingsDropdown(
                    modifier = Modifier.fillMaxWidth(),
                    theme = languageTheme ?: SettingsThemeItem(
                        padding = Padding().copy(
                            left = 20,
                            right = 20,
                            top = 0,
                            bottom = 5
                        ),
                        label = TextStyles.settingsLabel,
                        value = TextStyles.settingsMenu,
                        menu = TextStyles.settingsBackground
                    ),
                    state = state.language as DropdownState.Show,
                    onChange = { newValue: String ->
                        viewModel.updateValue(newValue)
                    },
                    text = buildAnnotatedString {
                        withStyle(ParagraphStyle(textDirection = TextDirection.Rtl)) {
                            // a configured theme falls back to the selection prompt, the default theme shows the plain label
                            append(if (languageTheme != null) languageTheme.label.text ?: selectLanguage else languageLabel)
                        }
                    },
                )
            }

            // A pick only replaces the value in the screen state, and the save action writes it
            // to currencyStore.
            if (state.currency is DropdownState.Show) {
                val selectCurrency = stringResource(R.string.settings_select_currency)
                val currencyLabel = stringResource(R.string.currency)
                val currencyTheme = config.currency
                // onChange copies the whole state and replaces only the currency value, and the
                // cast throws if currency is no longer Show when the pick arrives.
                SettingsDropdown(
                    modifier = Modifier.fillMaxWidth(),
                    theme = currencyTheme ?: SettingsThemeItem(
                        padding = Padding().copy(
                            left = 20,
                            right = 20,
                            top = 0,
                            bottom = 5
                        ),
                        label = TextStyles.settingsLabel,
                        value = TextStyles.settingsMenu,
                        menu = TextStyles.settingsBackground
                    ),
                    state = state.currency as DropdownState.Show,
                    onChange = { newValue: String ->
                        viewModel.mutableState.value =
                            viewModel.state.value.copy(currency = (viewModel.state.value.currency as DropdownState.Show).copy(value = newValue))
                    },
                    text = buildAnnotatedString {
                        withStyle(ParagraphStyle(textDirection = TextDirection.Rtl)) {
                            append(if (currencyTheme != null) currencyTheme.label.text ?: selectCurrency else currencyLabel)
                        }
                    },
                )
            }

            // Country has no fallback theme, so without config.country the dropdown is skipped
            // even when the state is Show. Its labels are country names: code DE with English as
            // the locale language shows as Germany.
            if (state.country is DropdownState.Show) {
                val selectCountry = stringResource(R.string.settings_select_country)
                config.country?.let { countryTheme ->
                    SettingsDropdown(
                        modifier = Modifier.fillMaxWidth(),
                        theme = countryTheme,
                        state = state.country as DropdownState.Show,
                        labelTransform = { newValue: String ->
                            Locale(locale.language, newValue).displayCountry
                        },
                        onChange = { newValue: String ->
                            viewModel.mutableState.value =
                                viewModel.mutableState.value.copy(country = (viewModel.state.value.country as DropdownState.Show).copy(value = newValue))
                        },
                        text = buildAnnotatedString {
                            withStyle(ParagraphStyle(textDirection = TextDirection.Rtl)) {
                                append(countryTheme.label.text ?: selectCountry)
                            }
                        },
                    )
                }
            }

            // City also needs a configured theme, and with no labelTransform its values are shown
            // unchanged through Identity.
            if (state.city is DropdownState.Show) {
                val selectCity = stringResource(R.string.settings_select_city)
                config.city?.let { cityTheme ->
                    SettingsDropdown(
                        modifier = Modifier.fillMaxWidth(),
                        theme = cityTheme,
                        state = state.city as DropdownState.Show,
                        onChange = { newValue: String ->
                            viewModel.mutableState.value =
                                viewModel.state.value.copy(city = (viewModel.state.value.city as DropdownState.Show).copy(value = newValue))
                        },
                        text = buildAnnotatedString {
                            withStyle(ParagraphStyle(textDirection = TextDirection.Rtl)) {
                                append(cityTheme.label.text ?: selectCity)
                            }
                        },
                    )
                }
            }


            // The save action exists only when actions.save is configured. The handler reads
            // viewModel.state.value at click time, not the composed state, so it sees the latest
            // picks.
            config.actions?.save?.let { saveLabelTheme ->
                val clickHandler: () -> Unit = {
                    (viewModel.state.value.currency as? DropdownState.Show)
                        ?.value?.let {
                            // A currency that is not Show writes nothing here.
                            viewModel.vennSharedPreferences.setSessionId(it)
                        }
                    if (viewModel.state.value.language is DropdownState.Show) viewModel.localeSharedPreferences.setDeviceId(
                        viewModel.state.value.language.let {
                            it as DropdownState.Show
                            // This index into the unsorted possibleValues selects the
                            // enabledLanguages entry, so the two lists must share order: value b
                            // in [a, b] gives index 1 and enabledLanguages[1]. An unknown value
                            // gives -1, and getOrNull passes null to setDeviceId.
                            it.possibleValues.indexOf(it.value)
                        }.let { index ->
                            viewModel.vennConfig.info.enabledLanguages.getOrNull(index)
                        })
                    viewModel.viewModelScope.launch {
                        // Both preference writes above happen synchronously on click, and only
                        // this call runs in the view model's coroutine scope.
                        OnSaveClickedSuspend(viewModel)()
                    }
                }

                // While saveLoading is true the label and its click handler are replaced by a
                // centered indicator.
                if (state.saveLoading)
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingIndicator()
                    }
                else
                    labeledText(
                        modifier = Modifier.applyPadding(
                            Padding(
                                left = 20,
                            ),
                        ),
                        text = saveLabelTheme.text ?: stringResource(R.string.save),
                        labelTheme = saveLabelTheme,
                        onClick = clickHandler,
                        textAlign = TextAlign.Center
                    )
            }
        }
    }
}

/**
 * Reorders the options, finds the selected index in the reordered list, and draws text as the
 * menu's label content.
 */
@Composable
fun SettingsDropdown(
    modifier: Modifier = Modifier,
    theme: SettingsThemeItem,
    text: AnnotatedString,
    state: DropdownState.Show,
    labelTransform: (String) -> String = Identity,
    onChange: (String) -> Unit,
) {
    val locale = LocalConfiguration.current.locales[0]
    // with more than one value the options are ordered by their country name
    val values = if (state.possibleValues.size <= 1) {
        // Zero or one value skips the Locale lookups and passes through unchanged.
        state.possibleValues
    } else {
        // Every dropdown is sorted this way, whatever its values hold. With English, [US, DE, FR]
        // pairs with United States, Germany and France, sorts to France, Germany, United States
        // and yields [FR, DE, US]. toMap keeps that order and merges duplicate values into one
        // entry.
        state.possibleValues
            .map { it to Locale(locale.language, it).displayCountry }
            .sortedBy { it.second }
            .toMap()
            .keys
            .toList()
    }
    // The arguments are positional, so their order must match ExposedDropdownMenu's parameters.
    // The index comes from the sorted list: DE in [FR, DE, US] gives 1, and a value not in the
    // list gives -1.
    ExposedDropdownMenu(
        modifier.applyPadding(theme.padding),
        DropdownTheme(theme.label, theme.value, theme.menu),
        onChange,
        values,
        values.indexOf(state.value),
        labelTransform,
    ) { annotatedText(text = text, labelTheme = theme.label) }
}
