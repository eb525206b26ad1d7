package app.productcard2

/**
 * How ProductCard lays a card out: HOMOGENEOUS as a grid cell (image above its details),
 * HETEROGENEOUS as a list row (image, details and buttons side by side).
 */
enum class ProductCardOrientation {
    HOMOGENEOUS,
    HETEROGENEOUS,
}
