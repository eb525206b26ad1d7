package account.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dropdown.TextComposables
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import co.tapcart.app.id_QaPyGxehK5.R
import theme.LabelTheme

/** Greeting row content for a lazy list item, followed by a spacer. */
fun GreetingItem(viewModel: AccountScreenViewModel, textStyle: LabelTheme): @Composable LazyItemScope.() -> Unit = {
    val state = viewModel.screenState
    TextComposables.labeledText(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.hi_name, state?.name ?: "")
    , labelTheme = textStyle)
    Spacer(Modifier.height(24.dp))
}
