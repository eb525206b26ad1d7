package app.productgrid

/** How a product list lays out its cells: a grid of columns or a single-column list. */
enum class ProductListOrientation { GRID, LIST }
