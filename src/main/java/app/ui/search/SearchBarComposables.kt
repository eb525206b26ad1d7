/*
 * Defines the placeholder text and the two icons that SearchBar uses, taken from the app's string
 * and drawable resources.
 */
package app.ui.search

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.tapcart.app.id_QaPyGxehK5.R

val searchLabel = @Composable { Text(text = stringResource(id = R.string.search)) }

/**
 * Color.Unspecified leaves each drawable in its own colours instead of tinting it.
 */
val leadingIcon = @Composable { Icon(painter = painterResource(id = R.drawable.ic_discover_search), contentDescription = null, tint = Color.Unspecified) }

val trailingIcon = @Composable { Icon(painter = painterResource(id = R.drawable.ic_search_trailing_icon), contentDescription = null, tint = Color.Unspecified) }
