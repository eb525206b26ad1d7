/*
 * Builds two search bars that sit inside TopBar, each picking its look from the shop theme's
 * navigation bar theme. When the search bar theme differs from the default SearchBarTheme(), a
 * Compose row is drawn with a themed icon and text field; otherwise a classic Android view is
 * embedded through AndroidView. SearchTopBar pairs with SearchInputStyled, which reads and writes
 * the caller's searchState and transformedState, so the caller sees the typed text and learns when
 * the field first took focus. SearchClickBar pairs with SearchInputField, which keeps its own text
 * and reports focus and edits only through callbacks. In both themed fields the placeholder is
 * held as real text until focus erases it, and the keyboard's Search action passes the current
 * text to router.showSearch.
 */
package app.discover2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import co.tapcart.app.shop.R
import app.dropdown.ShopifyImages.CachedImage
import app.dropdown.StyledMaterialTextField
import app.dropdown.LocalVennConfig
import app.dropdown.TopBar
import app.dropdown.withBackground
import app.dropdown.applyBorder
import app.dropdown.applyPadding
import app.venn.core.BasketStore
import app.crypto.ShopView
import theme.Padding
import theme.SearchBarTheme
import app.basket.theme.TextFieldTheme

/**
 * When the theme's search bar equals SearchBarTheme(), this falls back to the classic
 * SearchBarView; otherwise it draws the themed Compose bar. The placeholder is stored as the
 * field's text, so searchState may hold it.
 */
@Composable
fun SearchTopBar(
    buttonLinker: BasketStore,
    router: ShopView,
    transformedState: MutableState<Boolean>,
    searchState: MutableState<String>,
    enabled: Boolean = true,
    content: @Composable () -> Unit = {},
) {
    // The same theme state is read again when navigationBarTheme is handed to TopBar below.
    val value = ShopThemeHolder.shopThemeState.current
    val searchBarTheme = value.navigationBarTheme
    // Compared by equality, so any field differing from SearchBarTheme() selects the Compose
    // branch.
    if (searchBarTheme.searchBarTheme != SearchBarTheme()) {
        // Stacks the bar above a thin divider.
        Column(
            modifier = Modifier,
        ) {
            TopBar(
                Modifier.fillMaxWidth(),
                ShopThemeHolder.shopThemeState.current.navigationBarTheme,
                buttonLinker,
            ) {
                // Holds the field row, then the optional close icon, then the caller's content.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val searchField = searchBarTheme.searchBarTheme.searchField
                    val cornerRadius = searchField?.borderStyle?.cornerRadius
                    // weight(1f, true) gives the field all the width the close icon and content
                    // leave free. The background is rounded only when the theme sets a corner
                    // radius: 8 gives RoundedCornerShape(8.dp), and null gives RectangleShape.
                    Row(
                        modifier = Modifier
                            .weight(1f, true)
                            .withBackground(
                                searchField?.backgroundColor,
                                if (cornerRadius != null) RoundedCornerShape(cornerRadius.dp) else RectangleShape,
                            )
                            .padding(start = 12.dp, top = 4.dp, bottom = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Padded by the field theme's padding and tinted black whatever the
                        // theme's text color.
                        Icon(
                            painterResource(R.drawable.ic_discover_search),
                            "Localized description",
                            Modifier
                                .applyPadding(searchBarTheme.searchBarTheme.searchField?.padding)
                                .size(24.dp),
                            Color.Black,
                        )
                        // Shares both states with the caller, so typing and focus show up in the
                        // caller's state.
                        SearchInputStyled(router, transformedState, searchState, enabled)
                    }
                    // Resolved the same way as in SearchInputStyled, so the placeholder check
                    // below compares against the text that field actually inserts.
                    val searchPlaceholder = LocalVennConfig.current.theme2.searchPlaceholder
                    val placeholder = searchPlaceholder ?: stringResource(R.string.search)
                    // Shown only once the field has been focused and holds real input. With
                    // "shoes" the icon appears; with an empty text or the placeholder it does not.
                    if (transformedState.value && searchState.value.isNotEmpty() && searchState.value != placeholder) {
                        // Tapping sets the text to empty, which also hides the icon on the next
                        // recomposition; the placeholder is not restored.
                        Icon(
                            Icons.Filled.Close,
                            null,
                            Modifier
                                .clickable { searchState.value = "" }
                                .padding(end = 12.dp),
                        )
                    }
                    // Caller content is placed after the field and close icon, inside the same
                    // vertically centered row.
                    content()
                }
            }
            // A 1 dp black line inset 8 dp on each side.
            Divider(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .background(Color.Black)
                    .height(1.dp),
            )
        }
    } else {
        Box(
            modifier = Modifier,
        ) {
            // AndroidView calls the factory to create the view, which fills the bar's width.
            AndroidView(
                factory = SearchBarViewFactory,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Unlike SearchTopBar, this bar keeps the text inside SearchInputField and reports focus changes
 * to onSearchBarClick and each edit to onSearchBarSearch.
 */
@Composable
fun SearchClickBar(
    buttonLinker: BasketStore,
    router: ShopView,
    onSearchBarClick: (Boolean) -> Unit,
    onSearchBarSearch: (String) -> Unit,
) {
    // Branch chosen by equality with the default theme, as in SearchTopBar.
    val searchBarTheme = ShopThemeHolder.shopThemeState.current.navigationBarTheme.searchBarTheme
    if (searchBarTheme != SearchBarTheme()) {
        TopBar(
            Modifier,
            ShopThemeHolder.shopThemeState.current.navigationBarTheme,
            buttonLinker,
        ) {
            val searchField = searchBarTheme.searchField
            val cornerRadius = searchField?.borderStyle?.cornerRadius
            // A 40 dp tall box whose background, rounded shape and outer border all come from the
            // field theme's borderStyle.
            Row(
                modifier = Modifier
                    .weight(1f, true)
                    .withBackground(
                        searchField?.backgroundColor,
                        if (cornerRadius != null) RoundedCornerShape(cornerRadius.dp) else RectangleShape,
                    )
                    .applyBorder(searchBarTheme.searchField?.borderStyle)
                    .height(40.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The only weighted child, so weight 9f fills the whole outer row; innerBorder
                // draws a second border inside the outer one.
                Row(
                    modifier = Modifier
                        .applyBorder(searchBarTheme.innerBorder)
                        .applyPadding(Padding(0, 8, 0, 8))
                        .weight(9f, true)
                        .fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A themed image is used when searchIcon is set, with a null url passed as an
                    // empty string; the drawable below is used when searchIcon is null.
                    searchBarTheme.searchIcon?.let { searchIcon ->
                        CachedImage(url = searchIcon.url ?: "", alt = "")
                    } ?: run {
                        // copy(0, 0, 0) zeroes the first three padding values and keeps only the
                        // fourth from the theme.
                        Icon(
                            painterResource(R.drawable.ic_search),
                            "Localized description",
                            Modifier.applyPadding(searchBarTheme.searchField?.padding?.copy(0, 0, 0)),
                            Color.Black,
                        )
                    }
                    SearchInputField(router, onSearchBarClick, onSearchBarSearch)
                }
            }
        }
    } else {
        Box(
            modifier = Modifier,
        ) {
            AndroidView(
                factory = SearchBarFallbackViewFactory,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
fun RowScope.SearchInputField(
    router: ShopView,
    onSearchBarClick: (Boolean) -> Unit,
    onSearchBarSearch: (String) -> Unit,
) {
    // The placeholder here comes only from the string resource; the configured searchPlaceholder
    // plays no part.
    val stringResource = stringResource(R.string.search)
    val value = ShopThemeHolder.shopThemeState.current
    // remember keeps the text across recompositions, starting as the placeholder. It has no key,
    // so a later change of the resource does not reset it.
    val value2 = remember { mutableStateOf(stringResource) }
    val searchField = value.navigationBarTheme.searchBarTheme.searchField
    val textColor = searchField?.textStyle?.textColor
    // Applies only to a seven-character color while the placeholder is shown. For example
    // "#112233" becomes "#B3112233", alpha 0xB3 (179 of 255); any other length keeps the theme
    // color.
    val textStyle = searchField?.textStyle?.let { style ->
        val color = if (textColor != null && textColor.length == 7 && value2.value == stringResource) {
            // "#RRGGBB" becomes "#B3RRGGBB" so the placeholder text is drawn translucent
            textColor.toMutableList().apply {
                // Inserting at index 1 and then index 2 puts "B3" right after the '#'.
                add(1, 'B')
                add(2, '3')
            }.joinToString("")
        } else {
            style.textColor
        }
        style.copy(textColor = color)
    }
    val fieldStyle = value.navigationBarTheme.searchBarTheme.searchField
    // The field theme is split into an enabled-state part and a shared border.
    val theme = TextFieldTheme(
        enabled = TextFieldTheme(
            backgroundColor = fieldStyle?.backgroundColor,
            textStyle = textStyle,
            padding = fieldStyle?.padding,
        ),
        borderStyle = fieldStyle?.borderStyle,
    )
    // Captured here because onSearch runs outside composition.
    val focusManager = LocalFocusManager.current
    // On Search, focus is cleared first, which closes the keyboard and reports false through
    // onSearchBarClick; then showSearch receives the current text.
    StyledMaterialTextField(
        modifier = Modifier
            .weight(1f, true)
            .onFocusChanged { focusState ->
                if (focusState.isFocused && value2.value == stringResource) {
                    // Erases the placeholder on first focus; losing focus later does not bring it
                    // back.
                    value2.value = ""
                }
                // Called on every focus change, gaining or losing.
                onSearchBarClick(focusState.isFocused)
            },
        value = value2.value,
        theme = theme,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            focusManager.clearFocus()
            router.showSearch(value2.value)
        }),
        onValueChanged = {
            value2.value = it
            onSearchBarSearch(it)
        },
    )
}

/**
 * Works on caller-owned state; focusing erases the placeholder and sets transformedState, which
 * the close icon in SearchTopBar checks.
 */
@Composable
fun RowScope.SearchInputStyled(
    router: ShopView,
    transformedState: MutableState<Boolean>,
    searchState: MutableState<String>,
    enabled: Boolean = true,
) {
    val value = ShopThemeHolder.shopThemeState.current
    // A configured searchPlaceholder takes priority over the string resource.
    val searchPlaceholder = LocalVennConfig.current.theme2.searchPlaceholder
    val stringResource = searchPlaceholder
        ?: stringResource(R.string.search)
    val searchField = value.navigationBarTheme.searchBarTheme.searchField
    val textColor = searchField?.textStyle?.textColor
    val textStyle = searchField?.textStyle?.let { style ->
        if (textColor != null && textColor.length == 7) {
            searchState.value == stringResource
        }
        // The style used always has opacity 1.0, whether or not the placeholder is shown.
        style.copy(opacity = 1.0f)
    }
    val fieldStyle = value.navigationBarTheme.searchBarTheme.searchField
    val theme = TextFieldTheme(
        enabled = TextFieldTheme(
            backgroundColor = fieldStyle?.backgroundColor,
            textStyle = textStyle,
            padding = fieldStyle?.padding,
        ),
        borderStyle = fieldStyle?.borderStyle,
    )
    // Only the displayed text is uppercased; searchState and the text sent to showSearch keep what
    // onValueChanged stores.
    val upperCase = searchState.value.uppercase()
    StyledMaterialTextField(
        modifier = Modifier
            .weight(1f, true)
            .focusable(enabled)
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // The placeholder is cleared only when the text still equals it exactly.
                    if (searchState.value == stringResource) {
                        searchState.value = ""
                    }
                    // Set on focus and never set back to false here, so the close icon can appear
                    // after the first focus.
                    transformedState.value = true
                }
            }
            .padding(start = 4.dp),
        value = upperCase,
        theme = theme,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            router.showSearch(searchState.value)
        }),
        onValueChanged = { searchState.value = it },
    )
}
