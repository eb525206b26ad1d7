package app.account

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import co.tapcart.app.id_QaPyGxehK5.R

class StoreSpinnerListener(
  private val countryCodes: List<String>,
  private val fragment: SettingsFragment,
  private val countryNames: List<String>,
) : AdapterView.OnItemSelectedListener {
  override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
    // The code comes from storeSpinner's selected position and the name from the given position. countryCodes and
    // countryNames must share one order.
    val countryCode = countryCodes.getOrNull(fragment.binding.storeLocationSpinner.selectedItemPosition)
    // Only a country different from the current one opens the dialog.
    if (countryCode != null && fragment.localeUtil.isCountryChanged(countryCode)) {
      // Show alert confirming change
      AlertDialog.Builder(fragment.requireContext())
        .setTitle(R.string.title_are_you_sure)
        .setMessage(
          fragment.getString(
            R.string.confirm_store_change,
            countryNames.get(position)
          )
        )
        .setPositiveButton(android.R.string.ok, fragment.countryChangeListener(countryCode))
        .setNegativeButton(android.R.string.cancel, fragment.dismissListener())
        .show()
    }
  }

  override fun onNothingSelected(adapterView: AdapterView<*>?) {
  }
}
