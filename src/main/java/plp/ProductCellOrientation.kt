package plp

/** How a view-based product cell lays out its image and details: stacked, or side by side. */
enum class ProductCellOrientation {
    VERTICAL,
    HORIZONTAL,
}
