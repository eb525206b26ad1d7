/*
 * Serializable styling for one list cell, with a default for every property. Nested ListCellTheme
 * values hold selected and unselected variants, and a ListTheme styles an expandable list.
 * copyLabels swaps only the title label.
 */
package theme

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, input that omits fields still decodes. Elevation is
 * encoded through ElevationSerializer.
 */
@Serializable
data class ListCellTheme(
    val selected: ListCellTheme? = null,
    val unselected: ListCellTheme? = null,
    val expandableList: ListTheme? = null,

    val label: LabelTheme? = null,

    val subLabel: LabelTheme? = null,

    val caption: LabelTheme? = null,

    @Serializable(with = ElevationSerializer::class) val elevation: Elevation = Elevation.NONE,
    val borderStyle: BorderStyle = BorderStyle.DEFAULT,
    val backgroundColor: String = "#00FFFFFF",
    val icon: ListCellIconTheme? = null,
    val image: ListCellThemeImage? = null,
    val padding: Padding = Padding(),
    val height: Int? = null,
    val actions: List<LabelTheme> = emptyList()
) {
    /** This theme with its title label replaced. */
    fun copyLabels(titleLabelTheme: LabelTheme?): ListCellTheme = copy(label = titleLabelTheme)

    companion object
}
