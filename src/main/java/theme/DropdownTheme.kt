package theme

import kotlinx.serialization.Serializable

/** Defines Style settings for the multi select dropdown element of a View. */
@Serializable
data class DropdownTheme(
    /** Style of the label that precedes the selectedField label. */
    val label: LabelTheme? = null,
    /** Style of the dropdown field when corresponding an element is selected. */
    val selectedField: LabelTheme? = null,
    /** Style of the dropdown list. */
    val list: ListTheme = ListTheme(),
)
