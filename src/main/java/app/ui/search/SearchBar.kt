/*
 * Shows a single-line search field with a wishlist icon button to its right. Typed text is held in
 * remembered state. Pressing the keyboard action passes the current text to onSearchRequested, and
 * the text stays in the field afterwards. The placeholder and both icons come from composable
 * values in the same package.
 */
package app.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction

@Composable
fun SearchBar(onSearchRequested: (String) -> Unit, onWishlistClicked: () -> Unit) {
    // remember keeps the query across recompositions, but it resets to empty if SearchBar leaves
    // composition.
    val searchText = remember { mutableStateOf("") }

    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1f gives the field all the width left after the button is measured, so the
        // button keeps its natural size.
        Box(modifier = Modifier.weight(1f)) {
            // This single KeyboardActions lambda handles every IME action and reads searchText
            // when the key is pressed, so the latest text is sent.
            TextField(
                value = searchText.value,
                onValueChange = { searchText.value = it },
                modifier = Modifier.fillMaxWidth(1f),
                placeholder = searchLabel,
                leadingIcon = leadingIcon,
                keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions { onSearchRequested(searchText.value) },
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Black,
                    leadingIconColor = Color.Black
                )
            )
        }
        // Tapping this button only calls onWishlistClicked and never submits the query.
        IconButton(onClick = { onWishlistClicked() }) {
            trailingIcon()
        }
    }
}
