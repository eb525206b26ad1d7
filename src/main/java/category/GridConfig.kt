/*
 * Holds a mutable grid column count that starts at two.
 */
package category

internal class GridConfig {
    var columnCount: Int = 2
}
