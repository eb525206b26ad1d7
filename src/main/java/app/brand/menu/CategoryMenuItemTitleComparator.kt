/*
 * Orders category menu items by title through compareValues, where a null title sorts before any
 * non-null one.
 */
package app.brand.menu

import com.dorravex.model.config.CategoryMenuItem

class CategoryMenuItemTitleComparator : Comparator<CategoryMenuItem> {
    override fun compare(product1: CategoryMenuItem, product2: CategoryMenuItem): Int {
        return compareValues(product1.title, product2.title)
    }
}
