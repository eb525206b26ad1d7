/*
 * Compares two category menu items by title with compareValues, so a null title sorts first.
 */
package app.brand.menu

import com.dorravex.model.config.CategoryMenuItem

class CategoryMenuTitleComparator : Comparator<CategoryMenuItem> {
    override fun compare(product1: CategoryMenuItem, product2: CategoryMenuItem): Int {
        return compareValues(product1.title, product2.title)
    }
}
