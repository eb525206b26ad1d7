/*
 * Saves the settings screen's chosen city and country, then emits an empty prompt. The outer
 * invoke runs the nested region save on the view model's stateStream dispatcher. It emits
 * SettingsPrompt.Empty whether or not that save threw, and finally clears saveLoading. The region
 * save matches the current city and country against configured entries and writes the results to
 * shared preferences.
 */
package settings

import com.dorravex.presentation.settings.SettingsViewModel
import kotlinx.coroutines.withContext
import java.util.Locale

class OnSaveClickedSuspend(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        try {
            try {
                withContext(viewModel.dispatcherProvider.stateStream) {
                    OnSaveClickedSuspend.SaveRegionSuspend(viewModel).invoke()
                }
                viewModel.eventChannel.emit(SettingsPrompt.Empty)
            } catch (e: Exception) {
                // The prompt is emitted even when saving failed
                viewModel.eventChannel.emit(SettingsPrompt.Empty)
            }
        } finally {
            // This runs in finally, so saveLoading goes back to false even if the save or the emit
            // throws. The region save sets it to true only when it reloads tags.
            viewModel.mutableState.value = viewModel.mutableState.value.copy(saveLoading = false)
        }
    }

    class SaveRegionSuspend(private val viewModel: SettingsViewModel) {
        suspend operator fun invoke() {
            val selectedCity = viewModel.state.value.city;
            if (selectedCity is DropdownState.Show) {
                // Takes the first customer tag whose title equals the city text exactly; with no
                // match, tag stays null and the reload is skipped.
                val cityTag = viewModel.vennConfig.analytics.customerTags.find { customerTag ->
                    val title = customerTag.title;
                    if (title == selectedCity.value) {
                        return@find true;
                    }
                    return@find false;
                };
                val tag = cityTag?.tag
                // Only reload when the stored tags don't already include the selected city's tag
                if (tag != null && viewModel.vennSharedPreferences.paymentMethod?.tags?.contains(tag) != true) {
                    viewModel.mutableState.value = viewModel.mutableState.value.copy(saveLoading = true)
                    viewModel.vennSharedPreferences.setPaymentMethod(viewModel.userTagsService.load(tag))
                }
            }

            val selectedCountry = viewModel.state.value.country;
            if (selectedCountry is DropdownState.Show) {
                // The selected country must equal an option's countryCode exactly, case included;
                // the first match wins.
                val pricingOption = viewModel.vennConfig.analytics.internationalPricingOptions.find { option ->
                    val countryCode = option.countryCode;
                    if (countryCode == selectedCountry.value) {
                        return@find true;
                    }

                    return@find false;
                };

                if (pricingOption != null) {
                    viewModel.vennSharedPreferences.setSessionId(pricingOption.currencyCode)
                    // The code is stored uppercased under UK locale rules, so "gb" becomes "GB".
                    viewModel.localeSharedPreferences.setRefreshToken(pricingOption?.countryCode?.uppercase(Locale.UK))
                    viewModel.currencyHandler.reset()
                };
            }
        }
    }
}
