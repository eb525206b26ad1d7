package app.shared.util


/**
 * A sort order, either a built-in one or one with a custom string id.
 */
sealed class SortOrder {
    /** A built-in sort option. */
    data class Id(val id: Int) : SortOrder() {
        override fun toString(): String = "SortOrderId(id=${AppEnumLabels.sortOptionNameOrNull(id)})"

        /**
         * The hash depends only on id, so equal Id values always share a hash code.
         */
        override fun hashCode(): Int = id.hashCode()
    }

    /** A sort option identified by a string id. */
    data class Other(val id: String) : SortOrder()

    /** The string id of this sort order. */
    val key: String
        get() = when (this) {
            is Id -> AppEnumLabels.sortOptionName(id)
            is Other -> id
        }
}
