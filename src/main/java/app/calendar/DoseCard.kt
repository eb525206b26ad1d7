/*
 * Draws one dose row for the calendar: a spoon image, the dose label, name and dosage, and a
 * button that marks that dose taken for the chosen day. Values from the local dose card theme
 * override text and styling, and string resources fill in when the theme gives none. The taken
 * state comes from the view model's daily log for the calendar's date. A tap hands the opposite
 * state to logDoseJob on the IO dispatcher.
 */
package app.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dropdown.TextComposables.labeledText
import app.dropdown.LocalThemeConfig
import app.dropdown.applyBorder as themedBorder
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.CalendarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun doseCard(
  isFirstDose: Boolean,
) {
  val viewModel = viewModel<CalendarViewModel>()
  val calendarTheme = LocalThemeConfig.current.calendarTheme
  val doseCardTheme = calendarTheme?.doseCardTheme
  // Log entries are matched by comparing their date string with the calendar's toString(). If no
  // entry matches, dailyLog is null and the dose reads as not taken.
  val dailyLog = viewModel.uiState.value.dailyLogs.find { it.date == viewModel.uiState.value.calendar.toString() }
  // The first dose reads amDose and the second reads pmDose; a missing log or flag counts as
  // false.
  val isSelected = if (isFirstDose) dailyLog?.amDose == true else dailyLog?.pmDose == true

  Row(
    modifier = Modifier
      .fillMaxWidth()
      .themedBorder(doseCardTheme?.border)
      .padding(4.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Image(
      painter = painterResource(R.drawable.ic_spoon),
      contentDescription = null,
      modifier = Modifier.weight(0.33f).aspectRatio(1f)
    )
    Column(
      modifier = Modifier.weight(1f)
    ) {
      labeledText(
        text = stringResource(if (isFirstDose) R.string.first_dose else R.string.second_dose),
        style = doseCardTheme?.doseNumber
      )
      labeledText(
        text = doseCardTheme?.name?.text ?: stringResource(R.string.digestive_balance),
        style = doseCardTheme?.name
      )
      labeledText(
        text = doseCardTheme?.dosage?.text ?: stringResource(R.string.spoonful),
        style = doseCardTheme?.dosage
      )
    }

    // Taken and untaken states use separate button themes, so the label text and look swap along
    // with the check icon.
    val dynamicButtonStyle =
      if (isSelected) doseCardTheme?.logDoseSelectedButton else doseCardTheme?.logDoseButton

    labeledText(
      text = dynamicButtonStyle?.text ?: stringResource(R.string.taken),
      labelTheme = dynamicButtonStyle,
      modifier = Modifier.fillMaxWidth(0.25f),
      trailingContent = {
        if (isSelected) {
          Icon(
            imageVector = Icons.Filled.Check,
            modifier = Modifier.size(16.dp),
            tint = Color.LightGray,
            contentDescription = null
          )
        }
      },
      onClick = {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
          // Passes the inverse of the current state, so each tap toggles the dose between taken
          // and not taken.
          logDoseJob(viewModel, isFirstDose, !isSelected)
        }
      }
    )
  }
}
