package theme

import kotlinx.serialization.Serializable

/**
 * Style of a list: its section headers, cells and separators. Every field has a default.
 */
@Serializable
data class ListTheme(
    val sectionHeader: ListSectionHeaderTheme? = null,
    val cell: ListCellTheme? = null,
    val separator: ListSeparatorTheme? = null,
    val padding: Padding? = null,
    val backgroundColor: String? = null,
    val itemSpacing: Int = 0,
)
