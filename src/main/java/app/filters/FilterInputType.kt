package app.filters

/**
 * How a filter group's values are picked, as the filters API's selectType names it: several at
 * once, or one (the sort group).
 */
enum class FilterInputType {
    MULTIPLE,
    SINGLE,
}
