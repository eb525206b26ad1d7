package app.shared.util

/**
 * The built-in sort orders of a product list, in the order of AppEnumLabels.sortOptionName.
 */
enum class ProductSort {
    Recommended,
    New,
    MostPopular,
    PriceLowHigh,
    PriceHighLow,
}
