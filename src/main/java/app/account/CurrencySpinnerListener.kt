package app.account

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import co.tapcart.app.id_QaPyGxehK5.R

/**
 * The settings screen's currency picker: picking another currency asks first; on OK the currency
 * is stored and the app restarts at the splash, on cancel the picker goes back.
 */
class CurrencySpinnerListener(
  private val currencyCodes: List<String>,
  private val fragment: SettingsFragment,
  private val currencyNames: List<String>,
) : AdapterView.OnItemSelectedListener {
  override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
    val currencyCode = currencyCodes.getOrNull(position)
    if (currencyCode != null && currencyCode != fragment.currencySelectedService.resolveCurrencyCode()) {
      AlertDialog.Builder(fragment.requireContext())
        .setTitle(R.string.title_are_you_sure)
        .setMessage(fragment.getString(R.string.confirm_currency_change, currencyNames[position]))
        .setPositiveButton(android.R.string.ok) { dialog, _ ->
          dialog.dismiss()
          fragment.settingsRepository.setSessionId(currencyCode)
          fragment.router.onRefresh()
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ ->
          fragment.selectCurrentCurrency()
          dialog.dismiss()
        }
        .show()
    }
  }

  override fun onNothingSelected(adapterView: AdapterView<*>?) {
  }
}
