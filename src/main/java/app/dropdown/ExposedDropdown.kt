/*
 * Builds a dropdown with a caption above a tappable field showing the selected item, plus a menu
 * listing the other items. The two public wrappers differ only in the caption, annotated or plain
 * text, and in their default identity mapper. Expansion state lives in ExposedDropdownMenu:
 * tapping the field toggles it, dismissing closes it, and picking an entry reports the raw item
 * string to onItemClicked and then closes the menu. The selection itself is not stored here, so
 * the caller must pass an updated selectedIndex.
 */
package app.dropdown

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import theme.DropdownTheme

@Composable
fun AnnotatedLabelDropdown(
    modifier: Modifier = Modifier,
    theme: DropdownTheme? = null,
    onItemClicked: (String) -> Unit,
    items: List<String>,
    selectedIndex: Int,
    labelTransform: (String) -> String = ItemIdentityMapper,
    label: AnnotatedString
) {
    ExposedDropdownMenu(
        modifier = modifier,
        theme = theme,
        onItemClicked = onItemClicked,
        items = items,
        selectedIndex = selectedIndex,
        labelTransform = labelTransform
    ) {

        TextComposables.annotatedText(
            text = label,
            labelTheme = theme?.label
        )
    }
}

@Composable
fun TextLabelDropdown(
    modifier: Modifier = Modifier,
    theme: DropdownTheme? = null,
    onItemClicked: (String) -> Unit,
    items: List<String>,
    labelTransform: (String) -> String = LabelIdentityMapper,
    selectedIndex: Int,
    label: String
) {
    ExposedDropdownMenu(
        modifier = modifier,
        theme = theme,
        onItemClicked = onItemClicked,
        items = items,
        selectedIndex = selectedIndex,
        labelTransform = labelTransform
    ) {

        TextComposables.labeledText(
            text = label,
            labelTheme = theme?.label
        )
    }
}


@Composable
fun ExposedDropdownMenu(
    modifier: Modifier = Modifier,
    theme: DropdownTheme? = null,
    onItemClicked: (String) -> Unit,
    items: List<String>,
    selectedIndex: Int,
    labelTransform: (String) -> String,
    content: @Composable () -> Unit
) {

    Column {
        content()
        Box(modifier = modifier) {
            // Open or closed state of the menu, kept across recompositions.
            val selected = remember { mutableStateOf(false) }
            // An out-of-range selectedIndex, such as -1, gives no selected item and an empty field
            // text.
            val selectedItem: String? = items.getOrNull(selectedIndex)
            val selectedLabel = selectedItem?.let(labelTransform) ?: ""

            TextComposables.labeledText(
                text = selectedLabel,
                labelTheme = theme?.selectedField,
                onClick = { selected.value = !selected.value },
                modifier = Modifier.fillMaxWidth()
            )
            // Without a theme the field still shows and toggles, but no menu is drawn.
            theme?.let { option ->
                DropdownMenu(
                    expanded = selected.value,
                    modifier = Modifier.fillMaxWidth().withBackground(option.list.backgroundColor),
                    onDismissRequest = { selected.value = false }) {

                    // The selected entry is left out, so items [a, b, c] with selectedIndex 1 list
                    // a and c; labels are transformed for display but the untransformed item is
                    // reported.
                    items.filterIndexed { index, _ ->
                        index != selectedIndex
                    }.forEach { item ->

                        val onClick = remember(onItemClicked, item, selected) {
                            ItemClickAction(selected, item, onItemClicked)
                        }

                        DropdownMenuItem(
                            onClick = onClick
                        ) {
                            DropdownItemContent(labelTransform, item, theme).apply {
                                Content()
                            }
                        }
                    }
                }
            }
        }
    }
}
