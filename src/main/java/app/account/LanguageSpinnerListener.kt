package app.account

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import co.tapcart.app.id_QaPyGxehK5.R

class LanguageSpinnerListener(
  private val languageCodes: List<String>,
  private val fragment: SettingsFragment,
  private val languageNames: List<String>,
) : AdapterView.OnItemSelectedListener {
  /**
   * The position is used for both lists, so their order must match. A position past languageCodes is
   * ignored, but languageNames.get(position) throws if it is shorter.
   */
  override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
    val languageCode = languageCodes.getOrNull(position)
    // Only a language different from the current one opens the dialog. Reselecting the current
    // language does nothing.
    if (languageCode != null && fragment.localeUtil.isLanguageChanged(languageCode)) {
      // Show alert confirming change
      AlertDialog.Builder(fragment.requireContext())
        .setTitle(R.string.title_are_you_sure)
        .setMessage(
          fragment.getString(
            R.string.confirm_language_change,
            languageNames.get(position)
          )
        )
        .setPositiveButton(android.R.string.ok, fragment.languageChangeListener(languageCode))
        .setNegativeButton(android.R.string.cancel, fragment.languageDismissListener())
        .show()
    }
  }

  override fun onNothingSelected(adapterView: AdapterView<*>?) {
  }
}
