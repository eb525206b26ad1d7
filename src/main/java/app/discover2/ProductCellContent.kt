package app.discover2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.tapcart.app.shop.R

/**
 * The search top bar's trailing cancel: shown while the search is open, it puts the placeholder
 * back, closes the search and hides the keyboard.
 */
@Composable
fun ProductCellContent(
    isSearchVisible: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    placeholder: String,
    focusManager: FocusManager,
) {
    if (isSearchVisible.value) {
        val keyboard = LocalSoftwareKeyboardController.current
        Text(
            stringResource(R.string.cancel),
            Modifier
                .clickable(onClick = ClearSearchAction(searchQuery, placeholder, isSearchVisible, focusManager, keyboard))
                .padding(horizontal = 12.dp),
        )
    }
}
