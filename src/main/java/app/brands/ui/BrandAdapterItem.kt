package app.brands.ui

import com.dorravex.model.config.CategoryMenuItem

/**
 * A row of the brand list: either a brand entry or a section header carrying only its title.
 */
sealed class BrandAdapterItem {

    data class BrandItem(val categoryMenuItem: CategoryMenuItem) : BrandAdapterItem()

    data class BrandHeaderItem(val title: String) : BrandAdapterItem()
}
