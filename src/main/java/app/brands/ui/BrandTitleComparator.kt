package app.brands.ui

import com.dorravex.model.config.CategoryMenuItem
import java.util.Comparator

/**
 * Orders menu items by title alone, using compareValues.
 */
class BrandTitleComparator<T> : Comparator<CategoryMenuItem> {
    override fun compare(o1: CategoryMenuItem, o2: CategoryMenuItem): Int = compareValues(o1.title, o2.title)
}
