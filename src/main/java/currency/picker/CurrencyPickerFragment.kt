/*
 * Lets the user pick an international pricing option from a Compose list and hands the choice to
 * CurrencyViewModel. onCreateView builds one row per option from vennConfig, with the default
 * option first and then every configured option. Each row compares its option with the view
 * model's state to bold the active one. A tap selects that option and pops the back stack.
 */
package currency.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.dorravex.presentation.currency.CurrencyViewModel
import app.storeinfo.InternationalPricingOption
import app.pricing.PricingState
import app.venn.core.BasketStore
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import java.util.Currency
import java.util.Locale

class CurrencyPickerFragment : HiltCurrencyPickerFragment() {

    private val viewModel by viewModels<CurrencyViewModel>()

    var presenter: BasketStore? = null
    /**
     * Must be assigned before the content first composes, because reading it earlier throws.
     */
    lateinit var vennConfig: VennConfig
    var listener: ReactiveSources? = null

    @Composable
    private fun renderOption(option: InternationalPricingOption, state: PricingState) {

        // First installed locale whose country matches the option's country code
        val country: Locale? = Locale.getAvailableLocales().firstOrNull {
            // Both codes are uppercased under a fixed locale. A null option code never matches, so
            // country stays null.
            it.country.uppercase(Locale.UK) == option.countryCode?.uppercase(Locale.UK)
        }

        // A matching locale supplies its display name and the symbol of that locale's own
        // currency. Without a match, the raw codes are used, as in "CA - CAD".
        val name = "${country?.displayName ?: option.countryCode} - ${country?.let { Currency.getInstance(it).symbol } ?: option.currencyCode}"
        // Currency codes are compared ignoring case, while country codes must match exactly. Two
        // null currency codes count as equal.
        val selected = option.currencyCode?.uppercase() == state.config.currencyCode?.uppercase() &&
                option.countryCode == state.config.countryCode

        Text(
            text = name,
            modifier = Modifier.fillMaxWidth(1f).padding(12.dp).clickable {
                // The selection is recorded before the picker is popped off the back stack.
                viewModel.selectOption(option)
                parentFragmentManager.popBackStack()
            },
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
        Divider(color = Color.Black)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContent {
                val state = viewModel.state
                Column(
                    modifier = Modifier.fillMaxSize().background(Color.White),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // The default option, when set, is listed above the configured ones.
                    vennConfig.analytics.defaultInternationalPricingOptions?.let {
                        renderOption(it, state)
                    }
                    vennConfig.analytics.internationalPricingOptions.forEach {
                        renderOption(option = it, state = state)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Replaces the whole attribute set with match-parent width and height. Nothing happens
        // when the fragment has no dialog.
        dialog?.window?.attributes = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
