package app.brands.ui

import app.product.card.ViewUtils
import com.dorravex.model.config.CategoryMenuItem
import java.util.Comparator

/**
 * Orders menu items by title alone, using ViewUtils.compareTitles.
 */
class BrandTitleComparator<T> : Comparator<CategoryMenuItem> {
    override fun compare(o1: CategoryMenuItem, o2: CategoryMenuItem): Int = ViewUtils.compareTitles(o1.title, o2.title)
}
